package de.seltezo.swinger.concurrent;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Steuert den Start eines Tasks und eine eventuelle Anzeige
 * einer Warteanzeige.
 *
 * @param <V> Rückgabedatentyp.
 */
class DefaultCallableController<V> extends Thread {

    /**
     * Debug output only; every failure of the worker is logged here and never rethrown to the
     * caller.
     */
    private static final Logger LOG =
        LoggerFactory.getLogger(DefaultCallableController.class);

    /**
     * Milliseconds to wait before the wait dialog appears; a task shorter than 1500 ms never shows
     * it.
     */
    private static final int TIMEOUT = 1500;

    private final Callable<V> task;

    private final Runnable doneHandler;

    /**
     * Written by run() on this thread and read by interrupt(); it stays null until run() has
     * submitted the task.
     */
    private Future<V> workersFuture;

    private final ExecutorService executorService;

    /**
     * The controller is a Thread; start() must be called for the task to be submitted at all.
     */
    static <V> DefaultCallableController<V> create(
            Callable<V> _worker,
            Runnable _doneHandler,
            ExecutorService _executorService) {
        return new DefaultCallableController<V>(
            _worker,
            _doneHandler,
            _executorService);
    }

    static DefaultCallableController<Object> create(
            Runnable _worker,
            Runnable _doneHandler,
            ExecutorService _executorService) {

        // Wraps a Runnable so it can be submitted like a Callable; its result is always null.
        return create(Executors.callable(_worker), _doneHandler, _executorService);
    }

    private DefaultCallableController(
            Callable<V> _task,
            Runnable _doneHandler,
            ExecutorService _executorService) {

        this.task = _task;
        this.doneHandler = _doneHandler;
        this.executorService = _executorService;
    }

    @Override
    public void interrupt() {
        // Cancels the worker instead of interrupting this thread. Calling it before run() has
        // submitted the task meets a null future.
        workersFuture.cancel(true);
    }

    @Override
    public void run() {
        // The task is submitted from this controller thread, so the caller of start() never
        // blocks.
        workersFuture = executorService.submit(task);

        // Nach der mit 'TIMEOUT' Dauer wird geschaut ob der Task schon erledigt ist.
        // Falls dieser Task dann immer noch läuft, wird ein Dialog geöffnet, wo
        // der Benutzer dann ensprechend reagieren kann...
        try {
            workersFuture.get(TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ex) {
            LOG.debug("Worker-Task is interrupted!", ex);
        } catch (ExecutionException ex) {
            LOG.debug("Worker-Task throws execution exception!", ex);
        } catch (TimeoutException ex) {
            // The task can finish between the timeout and this check; the dialog is then skipped.
            if (!workersFuture.isDone()) {

                // Swing components may only be created and shown on the event dispatch thread.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        showPleaseWaitDialog();
                    }
                });

                // Blocks without limit, because the dialog is only hidden after this wait returns.
                try {
                    // Der 2. Versuch nun ohne Timeout, ansonten wird der
                    // Dialog nicht mehr entfernt...
                    workersFuture.get();
                } catch (CancellationException | InterruptedException | ExecutionException e1) {
                    LOG.debug("Worker-Task aborted!", e1);
                }
            }
        }

        // Queued after the show request, so on the event thread the dialog is hidden before the
        // done handler runs, even if the task finished just after the timeout.
        Runnable closeDialogAndDoneHandler = new Runnable() {
            public void run() {
                hidePleaseWaitDialog();
                doneHandler.run();
            }
        };

        SwingUtilities.invokeLater(closeDialogAndDoneHandler);
    }

    private JDialog dlg = null;

    private JFrame mainFrame;

    /**
     * Diese Warteanzeige wird mit einer Verzögerung von
     * TIMEOUT Millisekunden erzeugt. Dauert die zu machende
     * Aufgabe also kürzer, bleibt diese Warteanzeige verborgen.
     * Ansonsten sollte der Anwender durch diese Warteanzeige
     * darauf aufmerksam gemacht werden, das eine länger dauernde
     * Aufgabe bearbeitet wird.
     */
    public void showPleaseWaitDialog() {
        // The dialog is built once per controller and reused on later calls.
        if (dlg == null) {
            JOptionPane optionPane = new JOptionPane(
                "<html>Taking a while. Please Wait.</html>");
            optionPane.setOptionType(JOptionPane.CANCEL_OPTION);
            dlg = optionPane.createDialog(mainFrame, "Work In Progress");
            // Non-modal, so setVisible returns at once and does not block the event thread.
            dlg.setModal(false);
            dlg.addWindowListener(new WindowAdapter() {
                // The Cancel button closes the dialog, which deactivates it; the chosen value is
                // read only at that moment.
                public void windowDeactivated(WindowEvent e) {
                    Object val = optionPane.getValue();
                    if (val != null && val instanceof Integer) {
                        int opt = ((Integer) val).intValue();
                        if (opt == JOptionPane.CANCEL_OPTION) {
                            // Abbrechen gedrückt: laufenden Task abbrechen.
                            interrupt();
                        }
                    }
                }
            });
        }

        if (!dlg.isVisible()) {
        	dlg.setVisible(true);
        }

    }

    /**
     * Safe to call when the dialog was never built, as happens with tasks shorter than TIMEOUT.
     */
    public void hidePleaseWaitDialog() {
        if (dlg != null && dlg.isShowing()) {
            dlg.setVisible(false);
        }
    }

    JFrame getMainFrame() {
        return mainFrame;
    }

    void setMainFrame(JFrame mainFrame) {
        this.mainFrame = mainFrame;
    }
	
}

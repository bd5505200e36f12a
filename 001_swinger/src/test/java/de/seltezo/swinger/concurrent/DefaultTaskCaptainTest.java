/*
 * Exercises DefaultTaskCaptain through its public calls. Workers run in the background and their
 * done handlers run on the event thread, and each TaskInfo passes through PENDING, RUNNING and
 * FINISHED. A long worker brings up a "Work In Progress" dialog, and its Cancel button interrupts
 * that worker, while work added after shutdown does not run. The tests share the captain and an
 * events list, the helper methods find the wait dialog by polling the window list on the event
 * thread, and tearDown shuts the captain down after each test.
 */
package de.seltezo.swinger.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class DefaultTaskCaptainTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own captain,
     * which tearDown shuts down again.
     */
    private final DefaultTaskCaptain captain = new DefaultTaskCaptain();

    /**
     * Synchronized because worker threads, the event thread and the test thread all add to it or
     * read it; tests compare both its content and its order.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @After
    public void tearDown() {
        // Runs after every test, including aDoneHandlerAloneRunsAndNothingRunsAfterShutdown, which
        // has already called shutdown, so a second shutdown must pass without failing the
        // teardown.
        captain.shutdown();
    }

    /** Records every value a listener for the "state" property hears. */
    private static List<Object> states(final TaskInfo _taskInfo) {
        // Synchronized because the change events arrive on whichever thread changes the state;
        // values are kept in arrival order so a test can compare the whole sequence at once.
        final List<Object> states = Collections.synchronizedList(new ArrayList<Object>());
        _taskInfo.addPropertyChangeListener("state", evt -> states.add(evt.getNewValue()));
        return states;
    }

    private Runnable doneHandler(final String _name, final CountDownLatch _done) {
        // Records its name and whether it runs on the event thread, then counts the latch down so
        // the test thread can wait for it with a timeout.
        return () -> {
            events.add(_name + " done, event thread " + SwingUtilities.isEventDispatchThread());
            _done.countDown();
        };
    }

    /** The showing "Work In Progress" dialog, or null. */
    private static JDialog waitDialog() throws Exception {
        // A one-element array serves as a holder because the lambda can only write through an
        // effectively final reference; if several dialogs match, the last one in window order
        // wins.
        final JDialog[] found = new JDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            for (final Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()
                        && "Work In Progress".equals(((JDialog) window).getTitle())) {
                    found[0] = (JDialog) window;
                }
            }
        });
        return found[0];
    }

    /** Polls up to ten seconds for the wait dialog, if asked until it is active too. */
    private static JDialog awaitWaitDialog(final boolean _active) throws Exception {
        // Polls every 50 ms until the deadline and may still return null or an inactive dialog
        // once time runs out, which leaves the verdict to the caller's assertion.
        final long deadline = System.currentTimeMillis() + 10000;
        JDialog dialog = waitDialog();
        // && binds tighter than ||, so the loop goes on while there is no dialog at all, or, only
        // when _active is true, while the dialog found is not yet active.
        while ((dialog == null || _active && !dialog.isActive())
                && System.currentTimeMillis() < deadline) {
            sleep(50);
            dialog = waitDialog();
        }
        return dialog;
    }

    /**
     * Depth-first search in component order that returns the first button whose text equals _text,
     * or null if there is none.
     */
    private static AbstractButton button(final Container _container, final String _text) {
        for (final Component component : _container.getComponents()) {
            if (component instanceof AbstractButton
                    && _text.equals(((AbstractButton) component).getText())) {
                return (AbstractButton) component;
            }
            if (component instanceof Container) {
                final AbstractButton button = button((Container) component, _text);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    @Test
    public void workersRunInTheBackgroundAndALongOneShowsTheWaitDialog() throws Exception {
        captain.addTaskListener(new TaskListener() {
            public void taskStarted(final TaskInfo taskInfo) {
                events.add("started " + taskInfo.getState());
            }

            public void taskFinished(final TaskInfo taskInfo) {
                events.add("finished " + taskInfo.getState());
            }
        });
        // Count 2, one for each done handler, so a single await covers both tasks.
        final CountDownLatch done = new CountDownLatch(2);
        final TaskInfo shortTask = new TaskInfo();
        final TaskInfo longTask = new TaskInfo();
        final List<Object> shortStates = states(shortTask);
        final List<Object> longStates = states(longTask);
        // Keeps the long worker busy inside the captain until the dialog has been seen; its await
        // is capped at 20 s, so the worker ends even if nobody releases it.
        final CountDownLatch release = new CountDownLatch(1);

        captain.addWorker(() -> events.add("short worked"), doneHandler("short", done), shortTask);
        captain.addWorker(() -> {
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (final InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }, doneHandler("long", done), longTask);

        // Here the dialog only has to show; it need not be active.
        final JDialog dialog = awaitWaitDialog(false);
        // The release comes before the assertion, so a missing dialog still lets the long worker
        // finish instead of blocking a captain thread for 20 s.
        release.countDown();
        assertNotNull("the long task shows the wait dialog", dialog);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // An empty invokeAndWait returns only after everything queued before it, so closing the
        // dialog and any state events queued on the event thread have run before the checks.
        SwingUtilities.invokeAndWait(() -> { });

        assertNull("the wait dialog is gone", waitDialog());
        // Sets an exception on a task that has finished; the states assertion that follows also
        // checks that this adds no "state" change.
        shortTask.setException(new IllegalStateException("not a state"));
        final List<TaskInfo.State> expected =
            Arrays.asList(TaskInfo.State.PENDING, TaskInfo.State.RUNNING, TaskInfo.State.FINISHED);
        assertEquals(expected, shortStates);
        assertEquals(expected, longStates);
        // Each of the two tasks is announced once as started while RUNNING and once as finished in
        // FINISHED.
        assertEquals(2, Collections.frequency(events, "started RUNNING"));
        assertEquals(2, Collections.frequency(events, "finished FINISHED"));
        assertTrue("the done handler runs after its worker",
            events.indexOf("short worked") < events.indexOf("short done, event thread true"));
        assertTrue(events.contains("long done, event thread true"));
    }

    @Test
    public void cancelInTheWaitDialogCancelsTheWorkerAndTheDoneHandlerStillRuns() throws Exception {
        final CountDownLatch interrupted = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        final TaskInfo taskInfo = new TaskInfo();

        // A 20 s sleep stands for long work; only an interrupt ends it early, and that interrupt
        // counts `interrupted` down.
        captain.addWorker(() -> {
            try {
                Thread.sleep(20000);
            } catch (final InterruptedException ex) {
                interrupted.countDown();
            }
        }, doneHandler("cancelled", done), taskInfo);

        // Waits until the dialog is active too, which the next assertion demands before Cancel is
        // clicked.
        final JDialog dialog = awaitWaitDialog(true);
        assertTrue("the wait dialog shows and is active", dialog != null && dialog.isActive());
        final AbstractButton cancel = button(dialog, "Cancel");
        // Clicked on the event thread, as a user click would be.
        SwingUtilities.invokeAndWait(cancel::doClick);

        assertTrue("the worker is interrupted", interrupted.await(5, TimeUnit.SECONDS));
        assertTrue("the done handler runs", done.await(5, TimeUnit.SECONDS));
        // Flushes the event queue so that hiding the dialog has been processed before isShowing is
        // checked.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(dialog.isShowing());
        // A cancelled task still ends in FINISHED.
        assertEquals(TaskInfo.State.FINISHED, taskInfo.getState());
    }

    @Test
    public void aDoneHandlerAloneRunsAndNothingRunsAfterShutdown() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final TaskInfo taskInfo = new TaskInfo();
        final List<Object> states = states(taskInfo);

        // A done handler with no worker still runs on the event thread, and its TaskInfo still
        // steps through all three states.
        captain.addDoneHandler(doneHandler("handler", done), taskInfo);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("handler done, event thread true"), events);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(Arrays.asList(TaskInfo.State.PENDING, TaskInfo.State.RUNNING,
            TaskInfo.State.FINISHED), states);

        // Shuts down here, before tearDown does it a second time.
        captain.shutdown();
        final TaskInfo late = new TaskInfo();
        captain.addWorker(() -> events.add("late worked"), late);
        // The 500 ms grace only shows that the worker did not run within that time, with the task
        // still PENDING.
        sleep(500);
        assertEquals(TaskInfo.State.PENDING, late.getState());
        assertFalse(events.contains("late worked"));
    }

    /**
     * Sets the interrupt flag again instead of throwing, so callers need no throws clause.
     */
    private static void sleep(final long _millis) {
        try {
            Thread.sleep(_millis);
        } catch (final InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }

}

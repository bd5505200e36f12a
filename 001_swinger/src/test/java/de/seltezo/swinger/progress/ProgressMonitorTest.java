/*
 * Drives a ProgressManager fed by a DefaultTaskCaptain, together with a JTable built from
 * ProgressMonitorModel, using two blocked workers: one with a determinate status and one without.
 * It checks that there is one row per running task with a matching progress bar, and that a
 * refresh keeps sending progress column updates while tasks run. It also checks that the rows, the
 * working flag and the updates all end once the workers are released. The model and the table are
 * read on the event thread through onEventThread.
 */
package de.seltezo.swinger.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.seltezo.swinger.concurrent.DefaultTaskCaptain;
import de.seltezo.swinger.concurrent.TaskInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.Test;

public class ProgressMonitorTest {

    /**
     * Runs the call on the event thread and hands its value back through a list holder; a checked
     * exception is wrapped, and invokeAndWait then reports it as an InvocationTargetException.
     */
    private static <T> T onEventThread(final java.util.concurrent.Callable<T> _call) throws Exception {
        final List<T> result = new ArrayList<T>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.add(_call.call());
            } catch (final Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        return result.get(0);
    }

    /**
     * Asks the table to render the progress cell of the row, the same path painting takes, and
     * casts the result, so a renderer that is not a JProgressBar fails the test here.
     */
    private static JProgressBar bar(final JTable _table, final int _row) {
        return (JProgressBar) _table.prepareRenderer(
            _table.getCellRenderer(_row, ProgressMonitorModel.COL_PROGRESS),
            _row, ProgressMonitorModel.COL_PROGRESS);
    }

    @Test
    public void theMonitorShowsARowWithAProgressBarPerRunningTask() throws Exception {
        final ProgressManager manager = new ProgressManager();
        final List<Object> working = Collections.synchronizedList(new ArrayList<Object>());
        manager.addPropertyChangeListener(ProgressManager.PROPERTY_WORKING,
            evt -> working.add(evt.getNewValue()));
        final DefaultTaskCaptain captain = new DefaultTaskCaptain();
        captain.addTaskListener(manager);
        final ProgressMonitorModel model = new ProgressMonitorModel(manager);
        final JTable table = ProgressMonitorBuilder.createProgressMonitor(model);
        final AtomicInteger ticks = new AtomicInteger();
        // Counts only UPDATE events for the progress column, which is what a refresh of the bars
        // produces.
        model.addTableModelListener(evt -> {
            if (evt.getType() == TableModelEvent.UPDATE
                    && evt.getColumn() == ProgressMonitorModel.COL_PROGRESS) {
                ticks.incrementAndGet();
            }
        });

        // A determinate status of 150 within 0..200, expected back as the minimum, maximum and
        // value of its bar.
        final DefaultProcessStatus status = new DefaultProcessStatus();
        status.setIndeterminate(false);
        status.setMin(0);
        status.setMax(200);
        status.setCurrent(150);
        final TaskInfo bounded = new TaskInfo(status);
        final TaskInfo unbounded = new TaskInfo();
        final CountDownLatch release = new CountDownLatch(1);
        final Runnable worker = () -> {
            try {
                release.await();
            } catch (final InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        };
        captain.addWorker(worker, bounded);
        captain.addWorker(worker, unbounded);

        // Waits up to 50 × 100 ms = 5 s for both rows; the assertions that follow fail if they
        // never appear.
        for (int i = 0; i < 50 && onEventThread(model::getRowCount) < 2; i++) {
            Thread.sleep(100);
        }
        assertTrue(manager.isWorking());
        // Row order is not fixed, so the bounded row is found by the identity of the status in
        // column 1; the other row is then 1 - boundedRow, for example 1 when the bounded task sits
        // in row 0.
        final int boundedRow = onEventThread(() -> model.getValueAt(0, 1) == status ? 0 : 1);
        assertSame(unbounded.getProcessStatus(), onEventThread(() -> model.getValueAt(1 - boundedRow, 1)));
        final JProgressBar boundedBar = onEventThread(() -> bar(table, boundedRow));
        assertFalse(boundedBar.isIndeterminate());
        assertEquals(Arrays.asList(0, 200, 150),
            Arrays.asList(boundedBar.getMinimum(), boundedBar.getMaximum(), boundedBar.getValue()));
        assertTrue(onEventThread(() -> bar(table, 1 - boundedRow).isIndeterminate()));
        // Both workers are still blocked at this point, so any progress updates in this half
        // second come from the refresh while tasks run.
        Thread.sleep(500);
        assertTrue("the timer refreshes the bars while tasks run", ticks.get() > 0);

        release.countDown();
        for (int i = 0; i < 50 && manager.isWorking(); i++) {
            Thread.sleep(100);
        }
        assertEquals(0, (int) onEventThread(model::getRowCount));
        // There are two tasks, yet only one true and one false: working switches on with the first
        // task and off after the last.
        assertEquals(Arrays.asList(Boolean.TRUE, Boolean.FALSE), working);
        // A short pause lets an update already under way arrive; the count must then hold still
        // for another 500 ms.
        Thread.sleep(300);
        final int stopped = ticks.get();
        Thread.sleep(500);
        assertEquals("the timer stops after the last task", stopped, ticks.get());
        captain.shutdown();
    }

}

package de.seltezo.swinger.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JFrame;

/**
 * Verantwortlich für das Starten von asynchronen Worker-Tasks.
 * Ausserdem zeigt er dem Endanwendender einen Warte-Dialog an,
 * wenn der Task zu lange dauert.
 */
public class DefaultTaskCaptain implements TaskCaptain {

    /**
     * Thread-safe, as events are fired from pool threads; the fire methods iterate over a copy so
     * listeners may unregister themselves while being notified.
     */
    private final List<TaskListener> taskListener = new CopyOnWriteArrayList<TaskListener>();

    private final ExecutorService pool;

    private JFrame mainFrame;

    public DefaultTaskCaptain() {
        // Without a frame the wait dialog has no owner window.
        this(buildExecutorService(), null);
    }

    public DefaultTaskCaptain(final JFrame _mainFrame) {
        this(buildExecutorService(), _mainFrame);
    }

    protected DefaultTaskCaptain(final ExecutorService _pool, final JFrame _mainFrame) {
        this.pool = _pool;
        this.mainFrame = _mainFrame;
    }

    /**
     * Affects only workers added afterwards; running controllers keep the frame they were given.
     */
    public void setFrame(final JFrame _frame) {
        this.mainFrame = _frame;
    }

    /**
     * Die Methode startet einen asynchronen Task.
     *
     * @param _worker Der neue asynchrone Task.
     * @param _taskInfo The task info object.
     */
    public void addWorker(final Runnable _worker, final TaskInfo _taskInfo) {
        // A null worker or done handler is allowed; the decorators skip it but still fire the
        // start and finish events.
        addWorker(_worker, null, _taskInfo);
    }

    public void addDoneHandler(final Runnable _doneHandler, final TaskInfo _taskInfo) {
        addWorker(null, _doneHandler, _taskInfo);
    }

    public void addWorker(final Runnable _worker, final Runnable _doneHandler, final TaskInfo _taskInfo) {
        // PENDING is set on the caller's thread before the controller thread exists.
        _taskInfo.setState(TaskInfo.State.PENDING);

        // RUNNING and taskStarted happen on a pool thread, right before the worker itself.
        final FireBeforeRunnable fbr = new FireBeforeRunnable(_worker, _taskInfo);
        // The done handler runs on the event thread after the wait dialog is hidden; FINISHED is
        // set even if the worker threw or was cancelled.
        final FireAfterRunnable far = new FireAfterRunnable(_doneHandler, _taskInfo);

        final DefaultCallableController<Object> dcc =
            DefaultCallableController.create(fbr, far, pool);
        dcc.setMainFrame(mainFrame);
        dcc.start();
    }

    /**
     * Beendet alle Threads. Diese Methode muss aufgerufen werden,
     * wenn die JVM ordentlich beendet werde soll. Man beachte die
     * dazugehörige Javadoc von {@link ExecutorService#shutdown()}.
     */
    public void shutdown() {
        // Already running tasks still finish; new addWorker calls are rejected by the pool.
        pool.shutdown();
    }

    public void addTaskListener(final TaskListener listener) {
        taskListener.add(listener);
    }

    public void removeTaskListener(final TaskListener listener) {
        taskListener.remove(listener);
    }

    private void fireTaskFinished(final TaskInfo taskInfo) {
        // A copy, so listeners added or removed during notification do not disturb the loop.
        final List<TaskListener> listeners = new ArrayList<TaskListener>(taskListener);
        for (final TaskListener listener : listeners) {
            listener.taskFinished(taskInfo);
        }
    }

    private void fireTaskStarted(final TaskInfo taskInfo) {
        final List<TaskListener> listeners = new ArrayList<TaskListener>(taskListener);
        for (final TaskListener listener : listeners) {
            listener.taskStarted(taskInfo);
        }
    }

    public static ExecutorService buildExecutorService() {
        // Unbounded pool, so every waiting task gets its own thread.
        return Executors.newCachedThreadPool();
    }

    private class FireBeforeRunnable implements Runnable {

        private final Runnable decoratedRunnable;

        private final TaskInfo taskInfo;

        public FireBeforeRunnable(
                final Runnable _decoratedRunnable,
                final TaskInfo _taskInfo) {
            this.decoratedRunnable = _decoratedRunnable;
            this.taskInfo = _taskInfo;
        }

        public void run() {
            taskInfo.setState(TaskInfo.State.RUNNING);
            fireTaskStarted(taskInfo);
            if (decoratedRunnable != null) {
                decoratedRunnable.run();
            }
        }

    }

    private class FireAfterRunnable implements Runnable {

        private final Runnable decoratedRunnable;

        private final TaskInfo taskInfo;

        public FireAfterRunnable(
                final Runnable _decoratedRunnable,
                final TaskInfo _taskInfo) {
            this.decoratedRunnable = _decoratedRunnable;
            this.taskInfo = _taskInfo;
        }

        public void run() {
            if (decoratedRunnable != null) {
                decoratedRunnable.run();
            }
            // Set after the done handler, so listeners see FINISHED only once the handler has run.
            taskInfo.setState(TaskInfo.State.FINISHED);
            fireTaskFinished(taskInfo);

        }
    }
}

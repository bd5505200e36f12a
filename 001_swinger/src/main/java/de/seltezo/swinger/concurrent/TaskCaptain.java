package de.seltezo.swinger.concurrent;

/**
 * Verantwortlich für das Starten von asynchronen Worker-Threads.
 * Ausserdem zeigt er dem Endanwendender einen Warte-Dialog an,
 * wenn der Task zu lange dauert. TODO: Taskcaptain passt nicht zu
 * dem Namen. Besser wäre wohl eher 'TaskManager' oder 'TaskExecutor'.
 */
public interface TaskCaptain {

    /**
     * Fügt einen TaskListener hinzu.
     * @param listener Der TaskListener
     */
    void addTaskListener(final TaskListener listener);

    /**
     * Entfernt einen TaskListener.
     * @param listener Der TaskListener
     */
    public void removeTaskListener(final TaskListener listener);

    /**
     * Die Methode startet einen asynchronen Task.
     *
     * @param _worker Der neue asynchrone Task.
     * @param _taskInfo The task info object.
     */
    void addWorker(final Runnable _worker, final TaskInfo _taskInfo);

    /**
     * Either Runnable may be null; the TaskInfo must not be null, since its state is set at once.
     */
    void addWorker(final Runnable _worker, final Runnable _doneHandler, final TaskInfo _taskInfo);

    /**
     * Runs only the done handler, on the Swing event thread, after the start and finish events
     * have been fired.
     */
    void addDoneHandler(Runnable _doneHandler, TaskInfo _taskInfo);

    /**
     * Beendet alle Threads. Diese Methode muss aufgerufen werden,
     * wenn die JVM ordentlich beendet werde soll. Man beachte die
     * dazugehörige Javadoc von {@link java.util.concurrent.ExecutorService#shutdown()}.
     */
    void shutdown();
}

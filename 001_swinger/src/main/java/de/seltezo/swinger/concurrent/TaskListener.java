/*
 * Callbacks that DefaultTaskCaptain fires on a pool thread, just before a worker runs and after
 * its done handler.
 */
package de.seltezo.swinger.concurrent;

public interface TaskListener {

    void taskStarted(TaskInfo taskInfo);

    void taskFinished(TaskInfo taskInfo);

}

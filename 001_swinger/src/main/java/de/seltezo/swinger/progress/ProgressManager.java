/*
 * Tracks the tasks that are running for the UI, as a TaskListener. Start and finish callbacks come
 * in on pool threads and are passed to the Swing event thread. There Starter and Finisher update
 * the task list and a counted working flag, and then notify property listeners. Through
 * InvariantStartStopProcess and MyStartStopProcess, working turns true when the first of several
 * overlapping tasks starts and false when the last one finishes. Start and finish events share the
 * property name taskStartStop, and listeners tell them apart by their event class.
 */
package de.seltezo.swinger.progress;

import de.seltezo.swinger.concurrent.TaskInfo;
import de.seltezo.swinger.concurrent.TaskListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ProgressManager implements TaskListener {

	private final Logger log = LoggerFactory.getLogger(ProgressManager.class);

	private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

	private final List<TaskInfo> tasks = Collections.synchronizedList(new ArrayList<TaskInfo>());

	/**
	 * The copy comes from the synchronized list, and later starts or finishes do not change a
	 * snapshot already handed out.
	 */
	protected List<TaskInfo> getWorkerTasks() {
	    return Collections.unmodifiableList(new ArrayList<TaskInfo>(tasks));
	}

	// TODO: Marker "Counter-Interface" anlegen?
	//       Drehen des Icons über TimerAction
	//       Timer durch definiertes Intervall ersetzen!
	private final InvariantStartStopProcess threadCounter =
		new InvariantStartStopProcess(
			new MyStartStopProcess());

	// TODO: MyStartStopProcess in eine Default-Implemenation auslagern!
	private final class MyStartStopProcess implements StartStopProcess {

		public void start() {
			setWorking(true);
		}

		public void stop() {
			setWorking(false);
		}

	}

	public static final String PROPERTY_WORKING     = "working";


	public static final String PROPERTY_TASK_START_STOP = "taskStartStop";


	private boolean working;


	public final synchronized boolean isWorking() {
		return working;
	}

	/**
	 * PropertyChangeSupport drops events whose old and new values are equal, so listeners only
	 * hear real changes of working.
	 */
	private void setWorking(final boolean value) {
		final boolean oldValue = isWorking();
		working = value;
		pcs.firePropertyChange(
			PROPERTY_WORKING,
			oldValue,
			working);
	}

	public void addPropertyChangeListener(final String property, final PropertyChangeListener listener) {
		pcs.addPropertyChangeListener(property, listener);
	}

	public void taskStarted(final TaskInfo taskInfo) {
        SwingUtilities.invokeLater(new Starter(taskInfo));
	}

    public void taskFinished(final TaskInfo taskInfo) {
        SwingUtilities.invokeLater(new Finisher(taskInfo));
    }


	public static final class StartedNewTaskEvent extends PropertyChangeEvent {

	    private static final long serialVersionUID = -5618316809342835537L;

	    protected StartedNewTaskEvent(final ProgressManager source, final TaskInfo newValue) {
	        // The old value is null, so PropertyChangeSupport always delivers this event, whatever
	        // the task is.
	        super(source, PROPERTY_TASK_START_STOP, null, newValue);
	    }

	    public ProgressManager getProgressManager() {
	        return (ProgressManager) getSource();
	    }

	    public TaskInfo getTask() {
	        return (TaskInfo) getNewValue();
	    }
	}

    public static final class FinishedTaskEvent extends PropertyChangeEvent {

        private static final long serialVersionUID = 1538716780233061305L;

        protected FinishedTaskEvent(final ProgressManager source, final TaskInfo newValue) {
            super(source, PROPERTY_TASK_START_STOP, null, newValue);
        }

        public ProgressManager getProgressManager() {
            return (ProgressManager) getSource();
        }

        public TaskInfo getTaskInfo() {
            return (TaskInfo) getNewValue();
        }

    }

    private final class Starter implements Runnable {

        private final TaskInfo taskInfo;

        protected Starter(final TaskInfo _taskInfo) {
            this.taskInfo = _taskInfo;
        }

        public void run() {
            // The task is added before the counter and the event, so a listener that reacts by
            // reading getWorkerTasks already sees the new task.
            tasks.add(taskInfo);
            threadCounter.start();
            pcs.firePropertyChange(new StartedNewTaskEvent(ProgressManager.this, taskInfo));

            if (log.isDebugEnabled()) {
                log.debug("A new task is started: " + taskInfo.toString());
            }

        }

    }

    private final class Finisher implements Runnable {

        private final TaskInfo taskInfo;

        protected Finisher(final TaskInfo _taskInfo) {
            this.taskInfo = _taskInfo;
        }

        public void run() {
            // remove compares with equals, which TaskInfo does not override, so only the same
            // instance given to taskStarted is removed. A finish without a matching start leaves
            // the list unchanged, and the counter ignores the extra stop at zero.
            tasks.remove(taskInfo);
            threadCounter.stop();
            pcs.firePropertyChange(new FinishedTaskEvent(ProgressManager.this, taskInfo));

            if (log.isDebugEnabled()) {
                log.debug("A task is finished: " + taskInfo.toString());
            }

        }
    }

}

package de.seltezo.swinger.concurrent;

import de.seltezo.swinger.progress.IndeterminateProcessStatus;
import de.seltezo.swinger.progress.ProcessStatus;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Hält Informationen über einen Worker-Task.
 */
public class TaskInfo {

    /**
     * Die Status kennzeichen die verschiedenen Phasen, die ein Task im
     * Laufe seines Arbeiten durchläuft.
     */
    public enum State {

        /**
         * Never set by the library; a new TaskInfo has a null state until setState is called.
         */
        NOT_SPECIFIED,

        /**
         * Der Task ist beim TaskCaptain eingestellt, er wartet auf Ausführung.
         */
        PENDING,

        /**
         * Der Task wurde gestartet und wird ausgeführt.
         */
        RUNNING, 

        /**
         * Interner Laufzeitfehler
         */
        HAD_EXCEPTION,

        /**
         * Der Job wurde »abgebrochen« bzw. nicht mehr gestartet.
         */
        WAS_INTERRUPTED, 

        /**
         * Der Task wurde ordnungsgemäß beendet.
         */
        FINISHED

    }

    /**
     * The events are fired on whatever thread calls the setter, for DefaultTaskCaptain a pool
     * thread or the event thread.
     */
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    private Exception exception;

    private State state;

    private ProcessStatus processStatus;

    public TaskInfo() {
        this(IndeterminateProcessStatus.STATUS);
    }

    public TaskInfo(final ProcessStatus _processStatus) {
        this.processStatus = _processStatus;
    }

    public final Exception getException() {
        return exception;
    }

    public final void setException(final Exception _exception) {
        final Object oldException = exception;
        this.exception = _exception;
        // PropertyChangeSupport sends no event when the old and new values are equal and not null.
        pcs.firePropertyChange("exception", oldException, exception);
    }

    public final State getState() {
        return state;
    }

    public final void setState(final State _state) {
        final State oldState = this.state;
        this.state = _state;
        pcs.firePropertyChange("state", oldState, _state);
    }

    public final ProcessStatus getProcessStatus() {
        return this.processStatus;
    }

    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(final String name, final PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(name, listener);
    }

    public void removePropertyChangeListener(final PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(final String name, final PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(name, listener);
    }

}

package de.seltezo.swinger.event;

import java.beans.PropertyChangeEvent;

public class WorkspaceChangeEvent<T>
        extends PropertyChangeEvent {

    private static final long serialVersionUID = 762580220750843278L;

    public static final String PROPERTY_WORKSPACE_CHANGE = "workspaceChange";

    /**
     * Konstruktor.
     *
     * @param _source
     *            Quelle dieses Events, in der Regel die Komponente, welche
     *            diesen Event erzeugt hat.
     * @param _oldWorkspace
     *            der alte Workspace
     * @param _newWorkspace
     *            der neue Workspace
     */
    public WorkspaceChangeEvent(Object _source, T _oldWorkspace, T _newWorkspace) {
        // Reported under PROPERTY_WORKSPACE_CHANGE, so generic PropertyChangeEvent code can read
        // it as well.
        super(_source, PROPERTY_WORKSPACE_CHANGE, _oldWorkspace, _newWorkspace);
    }

    /**
     * Getter.
     *
     * @return
     *          the new workspace
     */
    public T getNewWorkspace() {
        // Unchecked cast; it relies on the constructor having received a T.
        return (T) getNewValue();
    }

    /**
     * Getter.
     *
     * @return
     *          the old workspace
     */
    public T getOldWorkspace() {
        return (T) getOldValue();
    }

    /** {@inheritDoc} */
    public String toString() {
        // Example output: WorkspaceChangeEvent: oldWsp='null' newWsp='ws1'.
        StringBuffer buf = new StringBuffer("WorkspaceChangeEvent: ");
        buf.append("oldWsp='"); buf.append(getOldValue()); buf.append("' ");
        buf.append("newWsp='"); buf.append(getNewValue()); buf.append("'");
        return buf.toString();
    }

}

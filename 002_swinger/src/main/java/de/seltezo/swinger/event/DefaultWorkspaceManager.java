/*
 * Holds the current workspace of type T and tells registered WorkspaceChangeListeners when it
 * changes: setWorkspace stores the value, fireWorkspaceChangeEvent decides whether the change
 * counts, and fireEvent calls openWorkspace for a new non-null workspace or closeWorkspace when it
 * becomes null.
 */
package de.seltezo.swinger.event;

import javax.swing.event.EventListenerList;

public class DefaultWorkspaceManager<T>
        implements WorkspaceChangeMediator<T> {

    private final EventListenerList eventListenerList;

    private T workspace;

    /**
     * Konstruktor.
     */
    public DefaultWorkspaceManager() {
        eventListenerList = new EventListenerList();
    }

    /** {@inheritDoc} */
    public final void addWorkspaceChangeListener(WorkspaceChangeListener<T> _listener) {
        eventListenerList.add(WorkspaceChangeListener.class, _listener);
    }

    /** {@inheritDoc} */
    public final void removeWorkspaceChangeListener(WorkspaceChangeListener<T> _listener) {
        eventListenerList.remove(WorkspaceChangeListener.class, _listener);
    }

    /**
     * Setter.
     *
     * @param _workspace
     *          the new workspace
     */
    public final void setWorkspace(T _workspace) {
        T oldWsp = workspace;
        workspace = _workspace;
        fireWorkspaceChangeEvent(oldWsp, workspace);
    }

    /**
     * Getter.
     *
     * @return
     *          the workspace
     */
    public final T getWorkspace() {
        return workspace;
    }

    /**
     * Example: setting A after null opens A, setting an equal A again fires nothing, setting null
     * afterwards closes A, and null after null fires nothing.
     */
    private void fireWorkspaceChangeEvent(T oldWsp, T newWsp) {
        // An equal new workspace fires no event; setting null closes the old one, if there is one.
        if ((newWsp != null) && (!newWsp.equals(oldWsp))) {
            fireEvent(oldWsp, newWsp);
        } else if (newWsp == null && oldWsp != null) {
            fireEvent(oldWsp, newWsp);
        }
    }

    private void fireEvent(T oldWsp, T newWsp) {
        WorkspaceChangeEvent<T> event = null;
        WorkspaceChangeListener<T> listener;

        Object[] listeners = eventListenerList.getListenerList();
        // The array holds class and listener in alternating slots, so stepping back by two from
        // the end visits each listener, newest first.
        for (int idx = listeners.length - 2; idx >= 0; idx = idx - 2) {
            if (listeners[idx] == WorkspaceChangeListener.class) {
                if (event == null) {
                    // One event object is built lazily and shared by every listener, so none is
                    // created when no listener is registered.
                    event = new WorkspaceChangeEvent<T>(this, oldWsp, newWsp);
                }

                listener = (WorkspaceChangeListener<T>) listeners[idx + 1];
                // A null new workspace closes the old one.
                if (newWsp == null) {
                    listener.closeWorkspace(event);
                } else {
                    listener.openWorkspace(event);
                }
            }
        }
    }

}

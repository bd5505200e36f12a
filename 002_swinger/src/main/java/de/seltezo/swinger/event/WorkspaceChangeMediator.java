package de.seltezo.swinger.event;

/**
 * Lets listeners register for and unregister from workspace changes of type T.
 */
public interface WorkspaceChangeMediator<T> {

    /**
     * Fuehrt einen neuen {@link WorkspaceChangeListener} in die Notifierliste
     * des Objektes ein.
     *
     * @param listener
     *          {@link WorkspaceChangeListener} welcher bei Änderungen am
     *          Workspace informiert wird.
     */
    public void addWorkspaceChangeListener(WorkspaceChangeListener<T> listener);

    /**
     * Entfernt einen {@link WorkspaceChangeListener} aus der Notifierliste des
     * Objektes.
     *
     * @param listener
     *          {@link WorkspaceChangeListener}.
     */
    public void removeWorkspaceChangeListener(WorkspaceChangeListener<T> listener);

}

package de.seltezo.swinger.event;

import java.util.EventListener;

/**
 * Implementations are notified through a WorkspaceChangeMediator.
 */
public interface WorkspaceChangeListener<T>
        extends EventListener {

    /**
     * Wird aufgerufen, wenn ein neuer Workspace geöffnet wird.
     *
     * @param event
     *          {@link WorkspaceChangeEvent}
     */
    public void openWorkspace(WorkspaceChangeEvent<T> event);

    /**
     * Wird aufgerufen, wenn ein Workspace geschlossen wird.
     *
     * @param event
     *          {@link WorkspaceChangeEvent}
     */
    public void closeWorkspace(WorkspaceChangeEvent<T> event);

}

/*
 * Sits between the tree and its listeners: each selection event is passed to every registered
 * listener, and then the event's new selection is stored for getTreeSelection.
 */
package de.seltezo.swinger.widget.tree.event;

import de.seltezo.swinger.widget.tree.TreeNodeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DefaultSelectionManager implements TreeSelectionChangeListener,
                                                TreeSelectionChangeMediator {

    private TreeNodeAdapter[] treeSelection;

    /**
     * Synchronized so that notifying listeners and storing the selection run as one step per
     * event. A veto thrown by a listener leaves the stored selection as it was.
     */
    public final synchronized void treeSelectionChange(final TreeSelectionChangeEvent event) {
        // Listeners run before the store, so a veto thrown by one listener also skips every
        // listener after it.
        fireSelectionEvent(event);
        treeSelection = event.getNewSelection();
    }

    public final TreeNodeAdapter[] getTreeSelection() {
        // Returns the stored array itself, which is null until the first event arrives.
        return treeSelection;
	}

    /**
     * A list allows duplicates, so a listener added twice is notified twice, and each remove call
     * drops only one occurrence.
     */
    private final List<TreeSelectionChangeListener> eventListenerList = new ArrayList<TreeSelectionChangeListener>();

    public void addTreeSelectionChangeListener(final TreeSelectionChangeListener listener) {
        eventListenerList.add(listener);
    }

    public void removeTreeSelectionChangeListener(final TreeSelectionChangeListener listener) {
        eventListenerList.remove(listener);
    }

    private void fireSelectionEvent(final TreeSelectionChangeEvent event) {
        // The loop runs over a copy, so a listener that adds or removes listeners during
        // notification does not disturb the iteration.
        List<TreeSelectionChangeListener> listeners = new ArrayList<TreeSelectionChangeListener>();
        listeners.addAll(eventListenerList);

        for (TreeSelectionChangeListener tscl : listeners) {
            tscl.treeSelectionChange(event);
        }

    }
}

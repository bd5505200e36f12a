package de.seltezo.swinger.widget.tree.event;

/**
 * Registration side of the selection events. Implementations decide how duplicate or unknown
 * listeners are handled.
 */
public interface TreeSelectionChangeMediator {

    /**
     * Adds a <CODE>TreeSelectionChangeListener</CODE> to this object.
     *
     * @param listener
     */
    public void addTreeSelectionChangeListener(TreeSelectionChangeListener listener);

    /**
     * Removes a <CODE>TreeSelectionChangeListener</CODE> from this object.
     *
     * @param listener
     */
    public void removeTreeSelectionChangeListener(TreeSelectionChangeListener listener);

}

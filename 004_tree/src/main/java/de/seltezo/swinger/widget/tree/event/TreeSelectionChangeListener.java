package de.seltezo.swinger.widget.tree.event;

/**
 * Listeners may throw the unchecked veto exception to refuse a selection change.
 */
public interface TreeSelectionChangeListener {
	
	/**
	 * Called whenever the tree selection changes.
	 * 
	 * @param event
             * @throws de.seltezo.swinger.widget.tree.event.TreeSelectionChangeVetoException
	 */
    public void treeSelectionChange(TreeSelectionChangeEvent event) throws TreeSelectionChangeVetoException;
}

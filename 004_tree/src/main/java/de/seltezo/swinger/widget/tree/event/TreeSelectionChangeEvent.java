package de.seltezo.swinger.widget.tree.event;

import de.seltezo.swinger.widget.tree.TreeNodeAdapter;

import javax.swing.JTree;

/**
 * Fired, when a selection on the TNTree has been made.
 */
public final class TreeSelectionChangeEvent {
	
	private static final long serialVersionUID = 8646419273835056444L;

	public static final String PROPERTY_SELECTION_CHANGE = "selectionChange";
	
	/**
	 * The arrays are stored as passed. Neither they nor the tree are copied or checked for null.
	 */
	private final JTree source;
	private final TreeNodeAdapter[] oldSelection;
	private final TreeNodeAdapter[] newSelection;
	
	/**
	 * Creates a new instance of TreeSelectionChangeEvent
	 */
	public TreeSelectionChangeEvent(final JTree _tree,
                                    final TreeNodeAdapter[] _oldSelection,
                                    final TreeNodeAdapter[] _newSelection) {
		source = _tree;
		oldSelection = _oldSelection;
		newSelection = _newSelection;
	}
	
	/**
	 * Gets the <CODE>JTree</CODE> where selection event originated.
	 * 
	 * @return JTree
	 */
	public JTree getTree() {
		return source;
	}
	
	/**
	 * Gets the current tree selection. null if nothing is selected.
	 * 
	 * @return TreeNodeAdapter[]
	 */
	public TreeNodeAdapter[] getNewSelection() {
		return newSelection;
	}
	
	/**
	 * Gets previous (old) selection in the tree. Could be null if we don't keep track of 
	 * previous selection.
	 * 
	 * @return TreeNodeAdapter[]
	 */
	public TreeNodeAdapter[] getOldSelection() {
		return oldSelection;
	}
}

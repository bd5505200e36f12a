/*
 * Tree node that keeps the TreeChildrenFilter given at construction for subclasses to read through
 * getActiveFilter; it adds no other behaviour.
 */
package de.seltezo.swinger.widget.tree.adapter;

import de.seltezo.swinger.widget.tree.TreeChildrenFilter;
import de.seltezo.swinger.widget.tree.TreeNodeAdapter;

import java.util.Comparator;

import javax.swing.JTree;

public abstract class AbstractFilteredTreeNodeAdapter extends
		AbstractTreeNodeAdapter {

	/**
	 * Fixed for the node's life. It may be null, since the value is stored without a check.
	 */
	private final TreeChildrenFilter activeFilter;

	public AbstractFilteredTreeNodeAdapter(JTree _tree,
			TreeNodeAdapter _parent, Object _object,
			Comparator<TreeNodeAdapter> _comparator,
			TreeChildrenFilter _activeFilter) {

		super(_tree, _parent, _object, _comparator);
		this.activeFilter = _activeFilter;
	}

	protected final TreeChildrenFilter getActiveFilter() {
		return activeFilter;
	}

}

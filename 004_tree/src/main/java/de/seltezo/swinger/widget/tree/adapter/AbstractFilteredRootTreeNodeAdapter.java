/*
 * Root node of a filtered tree that wraps no object and has no parent. It shows a fixed label with
 * no icon or tooltip and leaves child creation to subclasses.
 */
package de.seltezo.swinger.widget.tree.adapter;

import de.seltezo.swinger.widget.tree.TreeChildrenFilter;
import de.seltezo.swinger.widget.tree.TreeNodeAdapter;

import java.util.Comparator;

import javax.swing.ImageIcon;
import javax.swing.JTree;

/**
 * This class provides a root tree model for filtering.
 *
 */
public abstract class AbstractFilteredRootTreeNodeAdapter extends
		AbstractFilteredTreeNodeAdapter {

	private final String text;

	public AbstractFilteredRootTreeNodeAdapter(
			JTree _tree,
			TreeChildrenFilter _childrenFilter,
			Comparator<TreeNodeAdapter> _comparator) {

		super(_tree, null, null, _comparator, _childrenFilter);

		text = "Root-Adapter";
	}

	/**
	 * There is nothing to copy, since the root wraps no object.
	 */
	@Override
	public void update(Object object) {
	}

	@Override
	public String getLabel() {
		return text;
	}

	@Override
	public String getToolTip() {
		return null;
	}

	@Override
	public ImageIcon getIcon() {
		return null;
	}

	@Override
	public boolean getAllowsChildren() {
		return true;
	}

	@Override
	public boolean isRoot() {
		return true;
	}

	/**
	 * Compared by identity, because the root wraps a null object and the inherited equals calls
	 * equals on that object.
	 */
	@Override
	public final boolean equals(Object object) {
		boolean result = false;
		if (object instanceof AbstractFilteredRootTreeNodeAdapter) {
			result = this == object;
		}
		return result;
	}

}

/*
 * A leaf node with a fixed loading label, meant to be a node's only child while that node's
 * children are loaded. SynchronizationTools detects it with hasPlaceHolderChild only when it is
 * the sole child, and removeDiff removes it before the real children are reconciled.
 */
package de.seltezo.swinger.widget.tree.adapter;

import de.seltezo.swinger.widget.tree.TreeNodeAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTree;

/**
 * Placeholder node, shown while the children of a node are being loaded.
 */
public final class PlaceHolderIsLoadingNodeAdapter extends
        AbstractTreeNodeAdapter {

    private final String text;

    public PlaceHolderIsLoadingNodeAdapter(
            final JTree _tree, 
            final AbstractTreeNodeAdapter _parent,
            final Comparator<TreeNodeAdapter> _comparator) {
        // The associated object is null, so this node carries no domain object and update has
        // nothing to apply.
        super(_tree, _parent, null, _comparator);
        text = "Wird geladen...";
    }

    public void update(final Object object) {
        // No associated object, so there is nothing to do
    	return;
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
        // Because children are refused, findAllChildren returns an empty list and
        // createTreeNodeAdapter returns null.
        return false;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public final boolean equals(final Object object) {
        boolean result = false;
        // Equality is identity only, so two distinct placeholders are never equal even though they
        // show the same label.
        if (object instanceof PlaceHolderIsLoadingNodeAdapter) {
            result = this == object;
        }

        return result;
    }

    @Override
    public TreeNodeAdapter createTreeNodeAdapter(final Object _dto) {
        return null;
    }

    @Override
    public List<?> findAllChildren() {
        return Collections.emptyList();
    }

}

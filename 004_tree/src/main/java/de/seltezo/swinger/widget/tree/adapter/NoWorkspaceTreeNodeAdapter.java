package de.seltezo.swinger.widget.tree.adapter;

import de.seltezo.swinger.widget.tree.TreeNodeAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTree;

/**
 * This node represents the state of the application, when you are waiting for
 * the workspace - and this implies the loading of the tree.
 */
public final class NoWorkspaceTreeNodeAdapter extends AbstractTreeNodeAdapter {

    private final String text;

    public NoWorkspaceTreeNodeAdapter(
            final JTree _tree,
            final AbstractTreeNodeAdapter _parent,
            final Comparator<TreeNodeAdapter> _comparator) {
        // No business object is attached, so getObject() yields no value that could match an entry
        // during synchronization.
        super(_tree, _parent, null, _comparator);
        text = "Wird geladen...";
    }

    public void update(final Object object) {
        // No associated object, so there is nothing to do
        return;
    }

    public String getLabel() {
        return text;
    }

    public String getToolTip() {
        return null;
    }

    public ImageIcon getIcon() {
        return null;
    }

    /**
     * A leaf with no children, so the tree never offers to expand the "waiting for workspace"
     * entry.
     */
    public boolean getAllowsChildren() {
        return false;
    }

    public boolean isRoot() {
        return false;
    }

    /**
     * Equal only to itself. Two instances with the same label are still different nodes, so a tree
     * can hold several without them being mistaken for one another.
     */
    @Override
    public final boolean equals(final Object object) {
        boolean result = false;
        if (object instanceof NoWorkspaceTreeNodeAdapter) {
            result = this == object;
        }
        return result;
    }

    @Override
    public TreeNodeAdapter createTreeNodeAdapter(final Object _dto) {
        return null;
    }

    /**
     * Always empty, so any child loading on this node produces nothing.
     */
    @Override
    public List<?> findAllChildren() {
        return Collections.emptyList();
    }

}

/*
 * Draws each tree row from its TreeNodeAdapter. The icon, label and tooltip come from the node,
 * and the colours come from the renderer's selection state. The same component instance is
 * returned for every row.
 */
package de.seltezo.swinger.widget.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders each node from its TreeNodeAdapter, so every node in the tree's model must implement
 * TreeNodeAdapter.
 */
public class DefaultSwingerTreeRenderer extends DefaultTreeCellRenderer {

    private static final long serialVersionUID = 787769647985770746L;

    @Override
    public Component getTreeCellRendererComponent(
            JTree tree,
            Object value,
            boolean sel,
            boolean expanded,
            boolean leaf,
            int row,
            boolean _hasFocus) {

        // The inherited painting reads hasFocus and selected, so they are set directly here rather
        // than through the superclass method.
        this.hasFocus = _hasFocus;
        this.selected = sel;

        TreeNodeAdapter object = (TreeNodeAdapter) value;
        if (object != null) {
            setIcon(object.getIcon());
            setText(object.getLabel());
            setToolTipText(object.getToolTip());
        }

        if (sel) {
            setForeground(getTextSelectionColor());
        } else {
            setForeground(getTextNonSelectionColor());
        }

        setComponentOrientation(tree.getComponentOrientation());

        return this;
    }

}

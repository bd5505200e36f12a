package de.seltezo.swinger.widget.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders each row from the TreeNodeAdapter at that row, so every node in the tree's model must
 * implement TreeNodeAdapter.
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

        this.hasFocus = _hasFocus;
        this.selected = sel;

        // The node is looked up by row rather than taken from value; when the row has no path, the
        // icon, text and tooltip from the previous row stay in place.
        TreeNodeAdapter object = TreeUtils.lastPathObject(tree, row);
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

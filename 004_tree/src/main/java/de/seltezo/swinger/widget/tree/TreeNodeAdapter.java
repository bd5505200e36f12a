package de.seltezo.swinger.widget.tree;

import javax.swing.ImageIcon;
import javax.swing.tree.MutableTreeNode;

/**
 * <p>To display a tree, the data of the tree model must be converted into an
 * TreeNodeAdapter.</p>
 *
 */
public interface TreeNodeAdapter extends MutableTreeNode {

    /**
     * Returns the object wrapped by this node.
     *
     * @return The wrapped object.
     */
    public Object getObject();

    /**
     * Update the node. This method should update all values from the
     * wrapped object to the node.
     *
     * @param object
     *            The wrapped object.
     */
    public void update(Object object);

    /**
     * Updates the children of the current tree node. The children are
     * synchronized with the model.
     *
     * @param recursive
     *            A <tt>true</tt> value also updates all children of the
     *            children of this tree node.
     */
    public void updateChildren(boolean recursive);

    /**
     * Returns the nodes from the root down to this node.
     */
    public TreeNodeAdapter[] getPath();

    /**
     * Inserts the given dto object into the tree.
     * @param object The dto object to insert
     * @return The node adapter object.
     */
    public TreeNodeAdapter insert(Object object);

    /**
     * Expands this node's path in the tree when it is not already expanded.
     */
    public void expand();

    /**
     * Selects this node and scrolls it into view.
     */
    public void setSelection();

    public boolean isExpanded();

    public boolean isRoot();

    String getLabel();

    String getToolTip();

    ImageIcon getIcon();

}

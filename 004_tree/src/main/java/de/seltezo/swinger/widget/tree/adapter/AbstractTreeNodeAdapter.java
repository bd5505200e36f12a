package de.seltezo.swinger.widget.tree.adapter;

import de.seltezo.swinger.widget.tree.TreeNodeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Base tree node that keeps its children sorted by the comparator and reports every change to the
 * DefaultTreeModel so the JTree repaints. The tree's model must be a DefaultTreeModel, or the cast
 * in the constructor fails.
 */
public abstract class AbstractTreeNodeAdapter implements TreeNodeAdapter {

    private final List<TreeNodeAdapter> children;

    private final JTree tree;
    private final DefaultTreeModel defaultTreeModel;
    private final Comparator<TreeNodeAdapter> comparator;

    private Object object;
    /**
     * Set by the constructor and by setParent; remove(int) clears it by passing null.
     */
    private TreeNodeAdapter parent;

    public AbstractTreeNodeAdapter(
            JTree _tree,
            TreeNodeAdapter _parent,
            Object _object,
            Comparator<TreeNodeAdapter> _comparator) {

        children = new ArrayList<TreeNodeAdapter>();

        this.tree = _tree;
        this.parent = _parent;
        this.object = _object;
        this.comparator = _comparator;

        defaultTreeModel = (DefaultTreeModel) this.tree.getModel();
    }

    public final JTree getTree() {
        return tree;
    }

    @Override
    public final Object getObject() {
        return object;
    }

    public final Comparator<TreeNodeAdapter> getComparator() {
        return comparator;
    }

    public final DefaultTreeModel getTreeModel() {
        return defaultTreeModel;
    }

    @Override
    public final TreeNodeAdapter insert(Object _object) {
        TreeNodeAdapter adapter = createTreeNodeAdapter(_object);
        insert(adapter);
        return adapter;
    }

    /**
     * Insert a list of <code>DomainObject<code>s.
     */
    public final void insertObject(List<?> objects) {
        List<TreeNodeAdapter> tnas = new ArrayList<TreeNodeAdapter>();
        for (Object _object : objects) {
            tnas.add(createTreeNodeAdapter(_object));
        }
        insertAll(tnas);
    }

    /**
     * Replaces a placeholder child by the real children or synchronizes the
     * existing children.
     */
    @Override
    public final void updateChildren(boolean recursive) {
        // The first expansion swaps the placeholder for the real children; later calls reconcile
        // the existing children with the model.
        if (SynchronizationTools.hasPlaceHolderChild(this)) {
            remove(0);
            List<?> dtos = findAllChildren();
            for (Object tmp : dtos) {
                insert(createTreeNodeAdapter(tmp));
            }
        } else {
            synchronize();
        }

        if (recursive) {
            for (TreeNodeAdapter tna : children) {
                // Recursion skips children that are still unloaded, so unexpanded subtrees stay
                // lazy.
                if (!SynchronizationTools.hasPlaceHolderChild(tna)) {
                    tna.updateChildren(true);
                }
            }
        }
    }

    @Override
    public final TreeNodeAdapter[] getPath() {
        // Walks the parent links up to the root and prepends each node, so index 0 is the root.
        LinkedList<TreeNodeAdapter> tnas = new LinkedList<TreeNodeAdapter>();
        TreeNodeAdapter tmp = this;
        while (tmp != null) {
            tnas.addFirst(tmp);
            tmp = (TreeNodeAdapter) tmp.getParent();
        }
        return tnas.toArray(new TreeNodeAdapter[tnas.size()]);
    }

    @Override
    public final void expand() {
        TreePath treePath = new TreePath(getPath());
        if (!tree.isExpanded(treePath)) {
            tree.expandPath(treePath);
        }
    }

    public final void collapse() {
        TreePath treePath = new TreePath(getPath());
        if (tree.isExpanded(treePath)) {
            tree.collapsePath(treePath);
        }
    }

    @Override
    public final boolean isExpanded() {
        TreePath treePath = new TreePath(getPath());
        return tree.isExpanded(treePath);
    }

    @Override
    public final void setSelection() {
        TreePath treePath = new TreePath(getPath());
        tree.setSelectionPath(treePath);
        tree.scrollPathToVisible(treePath);
    }

    @Override
    public boolean equals(Object _object) {
        boolean result = false;
        if (_object instanceof AbstractTreeNodeAdapter) {
            AbstractTreeNodeAdapter tna = (AbstractTreeNodeAdapter) _object;
            result = getObject().equals(tna.getObject());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Null-safe, unlike equals.
        if (getObject() == null) {
            return 0;
        } else if (getObject() != null) {
            return getObject().hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public final String toString() {
        return getLabel();
    }

    /**
     * Inserts at an exact index without sorting; the caller chooses the position.
     */
    @Override
    public final void insert(MutableTreeNode child, int index) {
        assert child instanceof TreeNodeAdapter;

        children.add(index, (TreeNodeAdapter) child);
        defaultTreeModel.nodesWereInserted(this, new int[]{index});
    }

    /**
     * add new Node. The <code>child<code> will be sort from the comparator.
     */
    public final void insert(MutableTreeNode child) {
        assert child instanceof TreeNodeAdapter;

        // remove dummy nodes
        if (this.getChildCount() == 1 && this.getChildAt(0) instanceof PlaceHolderIsLoadingNodeAdapter) {
            this.remove(0);
        }

        int index = findInsertIndex((AbstractTreeNodeAdapter) child);
        children.add(index, (TreeNodeAdapter) child);

        defaultTreeModel.nodesWereInserted(this, new int[]{index});
    }

    public final void insertAll(List<TreeNodeAdapter> treeNodeAdapters) {
        // remove dummy nodes
        if (this.getChildCount() == 1 && this.getChildAt(0) instanceof PlaceHolderIsLoadingNodeAdapter) {
            this.remove(0);
        }

        for (TreeNodeAdapter adapter : treeNodeAdapters) {
            // Each index is computed against the list as it stands after the earlier inserts, so
            // each insert is reported at once.
            int insertIndex = findInsertIndex(adapter);
            children.add(insertIndex, adapter);
            defaultTreeModel.nodesWereInserted(this, new int[]{insertIndex});
        }
    }

    @Override
    public final void remove(int index) {
        TreeNodeAdapter removedNode = children.remove(index);
        // setParent(null) only clears the removed node's parent reference.
        removedNode.setParent(null);
        defaultTreeModel.nodesWereRemoved(this, new int[]{index}, new Object[]{removedNode});
    }

    @Override
    public final void remove(MutableTreeNode node) {
        assert node instanceof TreeNodeAdapter;

        // If the node is not a child, indexOf returns -1 and remove(-1) throws.
        int index = children.indexOf(node);
        remove(index);
    }

    public final void removeAll(List<TreeNodeAdapter> treeNodeAdapters) {
        for (TreeNodeAdapter adapter : treeNodeAdapters) {
            remove(adapter);
        }
    }

    @Override
    public final void removeFromParent() {
        this.parent.remove(this);
    }

    @Override
    public final void setParent(MutableTreeNode newParent) {
        // A non-null new parent detaches this node from its current parent and re-inserts it at
        // the position given by the new parent's comparator.
        if (newParent != null) {
            assert newParent instanceof TreeNodeAdapter;

            if (this.parent != null) {
                this.removeFromParent();
            }

            int insertIndex = ((AbstractTreeNodeAdapter) newParent).findInsertIndex(this);
            newParent.insert(this, insertIndex);
        }
        this.parent = (TreeNodeAdapter) newParent;
    }

    @Override
    public final TreeNodeAdapter getParent() {
        return parent;
    }

    @Override
    public final void setUserObject(Object object) {
        // nix tun
    }

    @Override
    public final Enumeration children() {
        // Live view over the children; changing them during enumeration fails fast.
        return new Enumeration<TreeNodeAdapter>() {
            private final Iterator<TreeNodeAdapter> iter = children.iterator();

            @Override
            public boolean hasMoreElements() {
                return iter.hasNext();
            }

            @Override
            public TreeNodeAdapter nextElement() {
                return iter.next();
            }
        };
    }

    public final List<TreeNodeAdapter> getChildren() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public final TreeNodeAdapter getChildAt(int childIndex) {
        return children.get(childIndex);
    }

    @Override
    public final int getChildCount() {
        return children.size();
    }

    @Override
    public final int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    @Override
    public final boolean isLeaf() {
        return children.isEmpty();
    }

    @Override
    abstract public boolean getAllowsChildren();

    /**
     * Create a new <tt>TreeAdapter</tt> wrapper.
     *
     * @param domainObject A domain object to wrap.
     */
    abstract public TreeNodeAdapter createTreeNodeAdapter(Object domainObject);

    /**
     * find all children of the wrapped domain object.
     */
    abstract public List<?> findAllChildren();

    protected final void remove(Object _object) {
        // Removes only the first child whose wrapped object equals the given one. The break also
        // avoids modifying the list while iterating it.
        for (TreeNodeAdapter tna : children) {
            if (tna.getObject().equals(_object)) {
                remove(tna);
                break;
            }
        }
    }

    /**
     * Find the insert index for the given <code>insert</code> parameter.
     */
    protected final int findInsertIndex(TreeNodeAdapter insert) {
        // Returns the first position whose child sorts after insert, so equal elements keep
        // insertion order. For example, inserting 2 into [1,2,3] yields index 2, and anything past
        // the last child yields size.
        int index = -1;
        int counter = 0;
        if (!this.children.isEmpty()) {
            for (TreeNodeAdapter child : children) {
                if (comparator.compare(child, insert) > 0) {
                    index = counter;
                    break;
                }
                counter++;
            }
            if (index == -1) {
                index = children.size();
            }
            return index;
        } else {
            index = 0;
            return index;
        }
    }

    /**
     * Sorts the given list in place with this node's comparator.
     */
    protected final void sort(List<TreeNodeAdapter> dtos) {
        Collections.sort(dtos, comparator);
    }

    /**
     * Reconciles the children with findAllChildren in three passes: remove stale nodes, update
     * matching ones, then insert new ones in sorted order.
     */
    protected final void synchronize() {
        List<?> newChildren = findAllChildren();

        // Alle veralteten Objekte aus dem Tree-Model entfernen.
        SynchronizationTools.removeDiff(this, newChildren, children);

        // Entfernen von Knoten wenn im DTO-Baum nicht mehr vorhanden.
        // Aktualisiert den Tree-Ast mit Objekten die es in den DTOs gibt.
        List<TreeNodeAdapter> oldChildren = new ArrayList<TreeNodeAdapter>();
        oldChildren.addAll(children);

        List<?> childrenDtos = SynchronizationTools.toList(children);
        // Counts only the objects that already have a node, so a new object does not shift the
        // position of the ones after it.
        int position = 0;
        for (int index = 0; index < newChildren.size(); index++) {
            Object _object = newChildren.get(index);

            // An object found at a different position than in the model is removed here and then
            // re-inserted by the final pass below; a new object is left to that pass.
            int fi = childrenDtos.indexOf(_object);

            if (fi == -1) {
                continue;
            } else if ((position++ != fi)) {
                remove(_object);
            } else {
                // oldChildren is a snapshot taken before the removals, so fi still refers to
                // the node that held this object.
                oldChildren.get(fi).update(_object);
            }
        }

        // Insert the objects that have no node yet.
        childrenDtos = SynchronizationTools.toList(children);
        for (int index = 0; index < newChildren.size(); index++) {
            Object _dto = newChildren.get(index);
            int fi = childrenDtos.indexOf(_dto);

            if (fi == -1) {
                insert(_dto);
            }
        }
    }

}

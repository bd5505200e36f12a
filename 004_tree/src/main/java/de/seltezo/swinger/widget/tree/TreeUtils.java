/*
 * Static helpers that map between JTree paths, TreeNodeAdapter nodes and the objects they wrap,
 * including a depth-first search of the model for the node that holds a given object.
 */
package de.seltezo.swinger.widget.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class TreeUtils {

    /**
     * A null list yields an empty list, not null.
     */
    public static List<?> convert(List<TreeNodeAdapter> adapters) {
        List<Object> objects = new ArrayList<Object>();
        if (adapters != null) {
            for (TreeNodeAdapter tna : adapters) {
                objects.add(tna.getObject());
            }
        }
        return objects;
    }

    public static TreeNodeAdapter lastPathObject(JTree tree, int row) {
        TreePath path = tree.getPathForRow(row);
        TreeNodeAdapter adapter = null;
        if (path != null) {
            adapter = (TreeNodeAdapter) path.getLastPathComponent();
        }
        return adapter;
    }

    public static TreeNodeAdapter lastPathSelectedObject(JTree tree) {
        TreePath path = tree.getSelectionPath();
        TreeNodeAdapter adapter = null;
        if (path != null) {
            adapter = (TreeNodeAdapter) path.getLastPathComponent();
        }
        return adapter;
    }

    /**
     * A null id returns the root itself. Otherwise the root's own object is never compared, only
     * the objects of its descendants.
     */
    public static TreeNodeAdapter findNode(JTree tree, Object searchDomainObjectId) {
        TreeNodeAdapter rootNode = (TreeNodeAdapter) tree.getModel().getRoot();
        if (searchDomainObjectId == null) {
            return rootNode;
        }
        return findNode(rootNode, searchDomainObjectId);
    }

    /**
     * Searches depth first in child order. Each child is compared and then its subtree is searched
     * before the next sibling, so the first match in that order wins. Returns null when nothing
     * matches.
     */
    private static TreeNodeAdapter findNode(TreeNodeAdapter treeNode, Object criteria) {
        TreeNodeAdapter node = null;
        int max = treeNode.getChildCount();
        for (int index = 0; index < max; index++) {
            TreeNodeAdapter tmp = (TreeNodeAdapter) treeNode.getChildAt(index);
            if (criteria.equals(tmp.getObject())) {
                node = tmp;
                break;
            }
            node = findNode(tmp, criteria);
            if (node != null) {
                break;
            }
        }
        return node;
    }

}

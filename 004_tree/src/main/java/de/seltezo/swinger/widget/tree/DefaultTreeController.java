/*
 * Adds and removes nodes of a JTree. Each node is looked up through TreeUtils.findNode, which
 * matches on the wrapped object, and the found TreeNodeAdapter then changes the model. The
 * constructor registers the tree with the shared tooltip manager so that node tooltips appear.
 */
package de.seltezo.swinger.widget.tree;

import javax.swing.JTree;
import javax.swing.ToolTipManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The default controller for a JTree. A JTree and it's controller must be
 * coupled in the contructor.
 *
 */
public final class DefaultTreeController {

    private final Logger log = LoggerFactory.getLogger(DefaultTreeController.class);

    private final JTree tree;

    public DefaultTreeController(JTree tree) {
        this.tree = tree;
        ToolTipManager.sharedInstance().registerComponent(tree);
    }

    public JTree getTree() {
        return tree;
    }

    public void addNode(Object parent, Object newObject) {
        assert newObject != null;

        if (log.isDebugEnabled()) {
            log.debug("Add node " + newObject + " to parent " + parent);
        }

        // A null parent resolves to the root node, so the new object is placed at the top level.
        TreeNodeAdapter node = TreeUtils.findNode(tree, parent);
        node.insert(newObject);
        node.expand();
    }

    public void removeNode(Object removeObject) {
        assert removeObject != null;

        if (log.isDebugEnabled()) {
            log.debug("Remove node " + removeObject);
        }

        TreeNodeAdapter node = TreeUtils.findNode(tree, removeObject);
        // The parent removes the node from its own child list.
        TreeNodeAdapter parent = (TreeNodeAdapter) node.getParent();
        parent.remove(node);
    }

}

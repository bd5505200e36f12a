/*
 * Checks selection events: a DynamicTreeListener reports each change to a DefaultSelectionManager,
 * which hands old and new selection paths to its listeners, and a listener's veto makes the tree
 * return to its previous selection. The root is hidden at first, so paths start below it until it
 * is shown again.
 */
package de.seltezo.swinger.widget.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.seltezo.swinger.widget.tree.adapter.AbstractTreeNodeAdapter;
import de.seltezo.swinger.widget.tree.event.DefaultSelectionManager;
import de.seltezo.swinger.widget.tree.event.TreeSelectionChangeVetoException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class TreeSelectionTest {

    /**
     * Joins the labels of a selection path with slashes; a null path, meaning nothing selected,
     * prints as a dash.
     */
    private static String names(final TreeNodeAdapter[] _path) {
        if (_path == null) {
            return "-";
        }
        final List<String> names = new ArrayList<String>();
        for (final TreeNodeAdapter node : _path) {
            names.add(node.getLabel());
        }
        return String.join("/", names);
    }

    /**
     * Selects on the event thread, then waits on a second empty task so that work the selection
     * queued has run too.
     */
    private static void select(final JTree _tree, final TreeNodeAdapter _node) throws Exception {
        SwingUtilities.invokeAndWait(() -> _node.setSelection());
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void listenersHearTheLeadPathAndAVetoPutsThePreviousSelectionBack() throws Exception {
        final JTree tree = new JTree(new DefaultTreeModel(null));
        final AbstractTreeNodeAdapter root =
            new FolderNode(tree, null, new Folder("root", new Folder("a"), new Folder("b"), new Folder("c")));
        ((DefaultTreeModel) tree.getModel()).setRoot(root);
        tree.setRootVisible(false);
        final DynamicTreeListener listener = new DynamicTreeListener();
        listener.setTree(tree);
        listener.init();
        final DefaultSelectionManager manager = new DefaultSelectionManager();
        listener.addTreeSelectionChangeListener(manager);
        final List<String> heard = new ArrayList<String>();
        manager.addTreeSelectionChangeListener(event -> {
            heard.add(names(event.getOldSelection()) + " -> " + names(event.getNewSelection()));
            // Vetoes every change towards c.
            if ("c".equals(event.getNewSelection()[0].getLabel())) {
                throw new TreeSelectionChangeVetoException();
            }
        });
        root.updateChildren(false);

        // The listener still hears this first change although it vetoes it.
        select(tree, root.getChildAt(2));
        assertNull("a veto of the first selection clears it", tree.getSelectionPath());
        select(tree, root.getChildAt(0));
        select(tree, root.getChildAt(1));
        assertEquals(Arrays.asList("- -> c", "- -> a", "a -> b"), heard);

        // Vetoed again: tree and manager keep b, while the listener has still heard b -> c.
        select(tree, root.getChildAt(2));
        assertEquals("b", TreeUtils.lastPathSelectedObject(tree).getLabel());
        assertEquals("b", names(manager.getTreeSelection()));
        assertEquals(Arrays.asList("- -> c", "- -> a", "a -> b", "b -> c"), heard);

        // With the root visible the lead path starts at the root.
        tree.setRootVisible(true);
        select(tree, root.getChildAt(0));
        assertEquals("root/a", names(listener.getCurrentLeadSelectionPath()));
    }

}

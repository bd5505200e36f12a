/*
 * Tests the lazy Folder tree: children load on expansion, nodes follow domain changes and keep
 * their identity, the controller adds, removes and moves nodes, a filtered root shows its filter's
 * list, and the lookup and synchronisation helpers behave. The helpers root and expand fix the
 * call order the tests rely on.
 */
package de.seltezo.swinger.widget.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.seltezo.swinger.widget.tree.adapter.AbstractFilteredRootTreeNodeAdapter;
import de.seltezo.swinger.widget.tree.adapter.AbstractTreeNodeAdapter;
import de.seltezo.swinger.widget.tree.adapter.PlaceHolderIsLoadingNodeAdapter;
import de.seltezo.swinger.widget.tree.adapter.SynchronizationTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class LazyTreeTest {

    private final JTree tree = new JTree(new DefaultTreeModel(null));

    /**
     * The listener is attached before any expansion, so the expand calls made later in the tests
     * trigger loading.
     */
    private AbstractTreeNodeAdapter root(final Folder _folder) {
        final FolderNode root = new FolderNode(tree, null, _folder);
        ((DefaultTreeModel) tree.getModel()).setRoot(root);
        final DynamicTreeListener listener = new DynamicTreeListener();
        listener.setTree(tree);
        listener.init();
        // The tree shows a new root expanded at once, so its children are loaded here.
        root.updateChildren(false);
        return root;
    }

    static List<String> labels(final TreeNodeAdapter _node) {
        final List<String> labels = new ArrayList<String>();
        for (int i = 0; i < _node.getChildCount(); i++) {
            labels.add(((TreeNodeAdapter) _node.getChildAt(i)).getLabel());
        }
        return labels;
    }

    /** Expands the node as the user does and lets the deferred loading run. */
    static void expand(final JTree _tree, final TreeNodeAdapter _node) throws Exception {
        SwingUtilities.invokeAndWait(() -> _tree.expandPath(new TreePath(_node.getPath())));
        // An empty task queued behind the expansion runs only after the work the expansion queued
        // earlier on the event thread, so loading has finished when this returns.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void childrenLoadOnExpandAndFollowTheDomainModel() throws Exception {
        // Root holds b and a, and a holds a1; sorted by label the root shows a, b.
        final Folder a = new Folder("a", new Folder("a1"));
        final Folder rootFolder = new Folder("root", new Folder("b"), a);
        final AbstractTreeNodeAdapter root = root(rootFolder);
        assertEquals(Arrays.asList("a", "b"), labels(root));
        final TreeNodeAdapter aNode = root.getChildAt(0);
        assertTrue(aNode.getChildAt(0) instanceof PlaceHolderIsLoadingNodeAdapter);
        expand(tree, aNode);
        assertEquals(Arrays.asList("a1"), labels(aNode));

        // The root's folder now holds a renamed a, equal by id so its node is kept and relabelled,
        // and a new c, while b is gone.
        rootFolder.children.clear();
        rootFolder.children.addAll(Arrays.asList(new Folder("a", "aa", a.children.get(0)),
            new Folder("c")));
        root.updateChildren(false);
        assertEquals(Arrays.asList("aa", "c"), labels(root));
        assertSame(aNode, root.getChildAt(0));

        a.children.set(0, new Folder("a2"));
        // With true the update also reaches aNode's loaded children, so a1 gives way to a2.
        root.updateChildren(true);
        assertEquals(Arrays.asList("a2"), labels(aNode));

        final DefaultTreeController controller = new DefaultTreeController(tree);
        final Folder c1 = new Folder("c1");
        // The parent is named by a fresh Folder c, which finds the node because Folder equality is
        // by id; afterwards that node is expanded.
        SwingUtilities.invokeAndWait(() -> controller.addNode(new Folder("c"), c1));
        final TreeNodeAdapter cNode = root.getChildAt(1);
        assertEquals(Arrays.asList("c1"), labels(cNode));
        assertTrue(cNode.isExpanded());
        SwingUtilities.invokeAndWait(() -> controller.removeNode(c1));
        assertEquals(Arrays.asList(), labels(cNode));
        SwingUtilities.invokeAndWait(() -> cNode.setParent(aNode));
        assertEquals("a moved node sorts among its new siblings",
            Arrays.asList("a2", "c"), labels(aNode));
        assertSame(aNode, cNode.getParent());

        tree.setCellRenderer(new DefaultSwingerTreeRenderer());
        // JTree sizes a new node with row -1.
        final JLabel rendered = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(
            tree, aNode, false, true, false, -1, false);
        // aNode was renamed to aa above, and the renderer takes label, tooltip and icon from the
        // node.
        assertEquals("aa", rendered.getText());
        assertEquals("Folder aa", rendered.getToolTipText());
        assertSame(FolderNode.ICON, rendered.getIcon());
    }

    @Test
    public void filteredRootShowsWhatItsFilterGives() throws Exception {
        // The filter returns this very list, so adding to it changes what the root shows on the
        // next update.
        final List<Folder> shown = new ArrayList<Folder>(Arrays.asList(new Folder("x")));
        final AbstractFilteredRootTreeNodeAdapter root =
            new AbstractFilteredRootTreeNodeAdapter(tree, adapter -> shown, FolderNode.BY_LABEL) {
                public TreeNodeAdapter createTreeNodeAdapter(final Object _domainObject) {
                    return new FolderNode(getTree(), this, (Folder) _domainObject);
                }

                public java.util.List<?> findAllChildren() {
                    return getActiveFilter().getChildren(this);
                }
            };
        ((DefaultTreeModel) tree.getModel()).setRoot(root);
        root.updateChildren(false);
        assertEquals(Arrays.asList("x"), labels(root));
        shown.add(new Folder("y"));
        root.updateChildren(false);
        assertEquals(Arrays.asList("x", "y"), labels(root));
        assertEquals("Root-Adapter", root.getLabel());
    }

    @Test
    public void findNodeAndSynchronizationRules() throws Exception {
        final Folder deep = new Folder("deep");
        final AbstractTreeNodeAdapter root = root(new Folder("root", new Folder("a", deep), new Folder("b")));
        final TreeNodeAdapter aNode = root.getChildAt(0);
        expand(tree, aNode);

        // A null object yields the root, a known object its node, an unknown one null.
        assertSame(root, TreeUtils.findNode(tree, null));
        assertEquals("deep", TreeUtils.findNode(tree, deep).getLabel());
        assertNull(TreeUtils.findNode(tree, new Folder("none")));

        assertEquals(Arrays.asList(new Folder("a"), new Folder("b")),
            SynchronizationTools.toList(root.getChildren()));
        // Expanding aNode replaced its placeholder, while a fresh node over a folder with children
        // still starts with one.
        assertTrue(!SynchronizationTools.hasPlaceHolderChild(aNode));
        assertTrue(SynchronizationTools.hasPlaceHolderChild(new FolderNode(tree, root, new Folder("e", deep))));
        // removeDiff drops the children whose objects are not in the given list, here a.
        SynchronizationTools.removeDiff(root, Arrays.asList(new Folder("b")), root.getChildren());
        assertEquals(Arrays.asList("b"), labels(root));
        // Rows count from the visible root, so row 2 is the second child; sorted by label the
        // children are a1, a2, b.
        root.insertObject(Arrays.asList(new Folder("a2"), new Folder("a1")));
        assertEquals("the tree shows what the node holds", "a2",
            tree.getPathForRow(2).getLastPathComponent().toString());
    }

}

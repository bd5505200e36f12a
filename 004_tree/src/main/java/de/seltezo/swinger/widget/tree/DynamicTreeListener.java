/*
 * Watches a JTree for expansion and selection changes. On expansion it replaces a loading
 * placeholder with the real children on the event dispatch thread. On selection it builds the lead
 * path and the selected nodes as TreeNodeAdapter arrays and tells its own
 * TreeSelectionChangeListeners. It stores the arrays unless a listener vetoes. setTree must be
 * called before init, which attaches the two inner listeners; the stored selection is shared by
 * those listeners and the getters.
 */
package de.seltezo.swinger.widget.tree;

import de.seltezo.swinger.widget.tree.adapter.PlaceHolderIsLoadingNodeAdapter;
import de.seltezo.swinger.widget.tree.event.TreeSelectionChangeEvent;
import de.seltezo.swinger.widget.tree.event.TreeSelectionChangeListener;
import de.seltezo.swinger.widget.tree.event.TreeSelectionChangeVetoException;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicTreeListener {

    private final Logger log = LoggerFactory.getLogger(DynamicTreeListener.class);

    /** Default value is <tt>true</tt>. */
    private boolean enableSelectionFiring = true;

    private JTree tree;

    /**
     * Nodes from the first shown level down to the lead selected node; null until a selection
     * arrives or when the lead path was null.
     */
    private TreeNodeAdapter[] currentLeadSelectionPath;

    /**
     * The last node of each selected path, in the order the selection model returns them.
     */
    private TreeNodeAdapter[] currentSelections;

    public DynamicTreeListener() {
    }

    /**
     * Each call attaches a further pair of listeners, so it is called once.
     */
    public void init() {
        assert tree != null;

        tree.addTreeExpansionListener(new MyTreeExpansionListener());
        tree.addTreeSelectionListener(new MyTreeSelectionListener());
    }

    /**
     * @return the tree
     */
    public JTree getTree() {
        return tree;
    }

    /**
     * @param tree the tree to set
     */
    public void setTree(JTree tree) {
        this.tree = tree;
    }

    public final TreeNodeAdapter[] getCurrentLeadSelectionPath() {
        return currentLeadSelectionPath;
    }

    public final TreeNodeAdapter[] getCurrentSelections() {
        return currentSelections;
    }

    /**
     * The old lead path is read before the fields are overwritten so the event carries both paths.
     * The fields are updated only if no listener vetoes the change.
     */
    private void setCurrentSelection(TreeNodeAdapter[] leadSelectionPath, TreeNodeAdapter[] selections) {
        TreeNodeAdapter[] oldLeadSelection = getCurrentLeadSelectionPath();

        // When firing is disabled, the new selection is stored without telling any listener.
        if (isEnableSelectionFiring()) {
            fireSelectionChangeEvent(new TreeSelectionChangeEvent(
                    tree,
                    oldLeadSelection,
                    leadSelectionPath));
        }

        currentLeadSelectionPath = leadSelectionPath;
        currentSelections = selections;
    }

    private final List<TreeSelectionChangeListener> eventListenerList = new ArrayList<TreeSelectionChangeListener>();

    public final void addTreeSelectionChangeListener(TreeSelectionChangeListener listener) {
        eventListenerList.add(listener);
    }

    public final void removeTreeSelectionChangeListener(TreeSelectionChangeListener listener) {
        eventListenerList.remove(listener);
    }

    /**
     * Package-private switch that lets code in this package change the selection without notifying
     * listeners.
     */
    boolean isEnableSelectionFiring() {
        return enableSelectionFiring;
    }

    void setEnableSelectionFiring(boolean enableSelectionFiring) {
        this.enableSelectionFiring = enableSelectionFiring;
    }

    /**
     * Iterates over a copy, so a listener may add or remove listeners while the event is
     * delivered. A veto thrown by one listener stops delivery to the listeners after it.
     */
    private void fireSelectionChangeEvent(TreeSelectionChangeEvent event) {
        List<TreeSelectionChangeListener> listeners =
            new ArrayList<TreeSelectionChangeListener>();

        listeners.addAll(eventListenerList);

        for (TreeSelectionChangeListener listener : listeners) {
            listener.treeSelectionChange(event);
        }
    }

    private class MyTreeExpansionListener implements TreeExpansionListener {

        @Override
        public void treeExpanded(TreeExpansionEvent event) {
            // The expanded node is captured by the deferred task, which runs after this method
            // returns.
            TreeNodeAdapter node = (TreeNodeAdapter) event.getPath().getLastPathComponent();

            if (log.isDebugEnabled()) {
                log.debug("*** TREE expanded: " + node.getObject());
            }

            // Load the real children in place of the placeholder node later
            // on the event dispatch thread.
            Runnable run = new Runnable() {

                @Override
                public void run() {
                // Only a node whose single child is the loading placeholder gets its real children
                // loaded; a node that is already filled is left as it is.
                if (node.getChildCount() == 1) {
                    TreeNodeAdapter placeHolder = (TreeNodeAdapter) node.getChildAt(0);
                    if (placeHolder instanceof PlaceHolderIsLoadingNodeAdapter) {
                        node.updateChildren(false);
                    }
                }

                // The path is rebuilt from the node and expanded again if the change of children
                // left it collapsed.
                TreePath treePath = new TreePath(node.getPath());
                if (!tree.isExpanded(treePath)) {
                    tree.expandPath(treePath);
                }
                }
            };

            // Deferring lets the current expansion event finish before the children change.
            SwingUtilities.invokeLater(run);
        }

        @Override
        public void treeCollapsed(TreeExpansionEvent event) {
            TreeNodeAdapter node = (TreeNodeAdapter) event.getPath().getLastPathComponent();

            if (log.isDebugEnabled()) {
                log.debug("*** TREE collapsed: " + node.getObject());
            }
        }
    }

    private class MyTreeSelectionListener implements TreeSelectionListener {

        /**
         * True while a vetoed selection is waiting to be restored; events that arrive in that time
         * are ignored.
         */
        private volatile boolean reset = false;

        @Override
        public void valueChanged(final TreeSelectionEvent event) {
            // An empty selection is not passed on. Neither is the event caused by the restore
            // below, because reset is still true while setSelectionPath runs.
            if (tree.getSelectionPath() != null && !reset) {
                TreePath treePath = event.getNewLeadSelectionPath();
                TreePath[] treePaths = tree.getSelectionModel()
                        .getSelectionPaths();

                if (log.isDebugEnabled()) {
                    log.debug("New lead selection: " + treePath);
                    StringBuilder sb = new StringBuilder("Selection Paths: ");
                    for (int i = 0; i < treePaths.length; i++) {
                        sb.append(treePaths[i]);
                        sb.append("* ");
                    }
                    log.debug(sb.toString());
                }

                TreeNodeAdapter[] lastPathComponents = null;
                if (treePaths != null) {
                    // Each entry is the last component of a selection path, so a multi-selection
                    // yields one node per path.
                    lastPathComponents = new TreeNodeAdapter[treePaths.length];
                    for (int i = 0; i < treePaths.length; i++) {
                        lastPathComponents[i] = (TreeNodeAdapter) treePaths[i]
                                .getLastPathComponent();
                    }
                }

                TreeNodeAdapter[] leadSelectionPath = null;
                if (treePath != null) {
                    // A hidden root is left out of the lead path. With path [root, A, B] and the
                    // root hidden, the result is [A, B]; with the root shown, it is [root, A, B].
                    int startIndex = getTree().isRootVisible() ? 0 : 1;

                    Object[] path = treePath.getPath();
                    leadSelectionPath = new TreeNodeAdapter[path.length
                            - startIndex];
                    for (int i = startIndex; i < path.length; i++) {
                        leadSelectionPath[i - startIndex] = (TreeNodeAdapter) path[i];
                    }
                }

                try {
                    setCurrentSelection(leadSelectionPath, lastPathComponents);
                } catch (TreeSelectionChangeVetoException ex) {
                    // A veto restores the previous lead selection later. If there was no old lead
                    // path, the selection is cleared.
                    reset = true;

                    // Restore the old selection on the event dispatch thread.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // Selecting the old lead path fires valueChanged again at once. That
                            // event is skipped because reset is still true, and only then is the
                            // flag cleared.
                            tree.setSelectionPath(event.getOldLeadSelectionPath());
                            reset = false;
                        }
                    });
                }

                if (log.isDebugEnabled()) {
                    TreeNodeAdapter node = null;
                    if (treePath != null) {
                        node = (TreeNodeAdapter) treePath.getLastPathComponent();
                    }
                    log.debug("Selected: " + node);
                }
            }
        }
    }

}

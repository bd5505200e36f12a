/*
 * Runs a demo main window: startup loads command definitions, binds the run and exit commands,
 * builds a menu from the file command group, and puts a lazily loaded module tree and a progress
 * monitor into two tabs above a status bar. Tasks go through a DefaultTaskCaptain whose events
 * feed the ProgressManager, which drives both the Tasks tab and the Idle/Working label. The tree
 * reads the static MODULES map, each ModuleNode loading its entries only when expanded.
 */
package de.seltezo.swinger.example;

import de.seltezo.swinger.command.ActionCommand;
import de.seltezo.swinger.command.CommandBindings;
import de.seltezo.swinger.command.CommandGroup;
import de.seltezo.swinger.command.CommandLoader;
import de.seltezo.swinger.common.SwingApplication;
import de.seltezo.swinger.common.SwingerStatusBar;
import de.seltezo.swinger.common.SwingerUtils;
import de.seltezo.swinger.concurrent.DefaultTaskCaptain;
import de.seltezo.swinger.concurrent.TaskInfo;
import de.seltezo.swinger.dialog.AbstractMessageDialog;
import de.seltezo.swinger.dialog.DialogEnum;
import de.seltezo.swinger.dialog.MessageDialogFactory;
import de.seltezo.swinger.progress.DefaultProcessStatus;
import de.seltezo.swinger.progress.ProgressManager;
import de.seltezo.swinger.progress.ProgressMonitorBuilder;
import de.seltezo.swinger.progress.ProgressMonitorModel;
import de.seltezo.swinger.widget.tab.DefaultTabComponent;
import de.seltezo.swinger.widget.tab.DefaultTabGroup;
import de.seltezo.swinger.widget.tab.TabGroupView;
import de.seltezo.swinger.widget.tab.impl.SwingTabAdapter;
import de.seltezo.swinger.widget.tree.DefaultSwingerTreeRenderer;
import de.seltezo.swinger.widget.tree.DynamicTreeListener;
import de.seltezo.swinger.widget.tree.TreeNodeAdapter;
import de.seltezo.swinger.widget.tree.adapter.AbstractTreeNodeAdapter;
import de.seltezo.swinger.widget.tree.adapter.PlaceHolderIsLoadingNodeAdapter;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/** Ein Hauptfenster mit Kommando-Menü, nachladendem Baum, Fortschrittsmonitor und Statuszeile. */
public class SwingerExample extends SwingApplication {

    /** The example's own data: each module and its packages. */
    private static final Map<String, String[]> MODULES = new HashMap<String, String[]>();

    static {
        // A key maps a name to its children; a name that is no key is a leaf. The tree's root is
        // swinger.
        MODULES.put("swinger", new String[] {"001_swinger", "002_swinger", "003_command", "004_tree"});
        MODULES.put("001_swinger", new String[] {"concurrent", "progress"});
        MODULES.put("002_swinger", new String[] {"action", "channel", "common", "dialog", "widget"});
        MODULES.put("003_command", new String[] {"factory", "util"});
        MODULES.put("004_tree", new String[] {"adapter", "event"});
    }

    /**
     * Sorts siblings by label in natural string order.
     */
    private static final Comparator<TreeNodeAdapter> BY_LABEL = Comparator.comparing(TreeNodeAdapter::getLabel);

    private final JFrame frame = new JFrame("swinger example");
    private final ProgressManager progressManager = new ProgressManager();
    private final DefaultTaskCaptain captain = new DefaultTaskCaptain(frame);
    private final DefaultTabGroup tabGroup = new DefaultTabGroup();

    public static void main(final String[] args) {
        SwingApplication.launch(SwingerExample.class, args);
    }

    @Override
    protected void startup(final String[] args) {
        // Registered before any task can start, so the progress manager hears every task the
        // captain runs.
        captain.addTaskListener(progressManager);
        // Loads the command definitions named commands relative to this class; the bindings and
        // the menu below refer to the ids run, exit and file.
        CommandLoader.load("commands", SwingerExample.class);
        CommandBindings.bind(new ActionCommand("run") {
            public void execute() {
                runTask();
            }
        });
        CommandBindings.bind(new ActionCommand("exit") {
            public void execute() {
                // The captain is shut down first; the close event then takes the EXIT_ON_CLOSE
                // path set in startup.
                captain.shutdown();
                // Closed as by its close button, which ends the application.
                frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            }
        });
        final JMenuBar menuBar = new JMenuBar();
        menuBar.add(new CommandGroup("file").createMenu());
        frame.setJMenuBar(menuBar);

        final JTabbedPane tabs = new JTabbedPane();
        // Registered before any tab is added, so the view hears each addition made through the
        // group.
        tabGroup.addTabGroupListener(new TabGroupView(new SwingTabAdapter(tabs, tabGroup)));
        // The ids tree and tasks identify the tabs; runTask switches to the one with id tasks.
        tabGroup.addTabComponent(new DefaultTabComponent(new JScrollPane(buildTree()), "Modules", "tree"));
        tabGroup.addTabComponent(new DefaultTabComponent(new JScrollPane(
            ProgressMonitorBuilder.createProgressMonitor(new ProgressMonitorModel(progressManager))),
            "Tasks", "tasks"));

        final SwingerStatusBar statusBar = new SwingerStatusBar();
        statusBar.setMainLeftComponent(new JLabel("File > Run task starts a task of three seconds."));
        final JLabel working = new JLabel("Idle");
        // Only Boolean.TRUE shows Working; any other new value, null included, shows Idle.
        progressManager.addPropertyChangeListener(ProgressManager.PROPERTY_WORKING,
            evt -> working.setText(Boolean.TRUE.equals(evt.getNewValue()) ? "Working" : "Idle"));
        statusBar.addRightComponent(working, 40);

        frame.add(tabs, BorderLayout.CENTER);
        frame.add(statusBar, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SwingerUtils.centerAndResize(frame, 0.5f);
        frame.setVisible(true);
    }

    /**
     * Builds the module tree: the root swinger is loaded and expanded right away, the listener
     * handles later expansions, and the renderer and tooltip registration show each node's label
     * and tooltip.
     */
    private JTree buildTree() {
        final JTree tree = new JTree(new DefaultTreeModel(null));
        final ModuleNode root = new ModuleNode(tree, null, "swinger");
        ((DefaultTreeModel) tree.getModel()).setRoot(root);
        // A new root gets no expansion event, so its children are loaded and shown here.
        root.updateChildren(false);
        root.expand();
        final DynamicTreeListener listener = new DynamicTreeListener();
        listener.setTree(tree);
        listener.init();
        tree.setCellRenderer(new DefaultSwingerTreeRenderer());
        SwingerUtils.registerToolTipComponent(tree);
        return tree;
    }

    /**
     * Runs thirty steps of 100 ms, three seconds in all, on a worker, with the status maximum at
     * 30 so each step advances the bar by one thirtieth; the second lambda shows a success dialog
     * placed relative to the frame.
     */
    private void runTask() {
        final DefaultProcessStatus status = new DefaultProcessStatus();
        status.setIndeterminate(false);
        status.setMax(30);
        // Switches to the Tasks tab so the new task is visible in the monitor.
        tabGroup.setCurrentTab(tabGroup.getTabComponent("tasks"));
        captain.addWorker(() -> {
            try {
                for (int step = 1; step <= 30; step++) {
                    Thread.sleep(100);
                    status.setCurrent(step);
                }
            } catch (final InterruptedException ex) {
                // Restores the interrupt flag that sleep cleared and leaves the loop early.
                Thread.currentThread().interrupt();
            }
        }, () -> {
            final AbstractMessageDialog dialog = new MessageDialogFactory() { }
                .buildConfirmationDialog(DialogEnum.SUCCESS, "Run task", "The task has finished.");
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }, new TaskInfo(status));
    }

    /** A module or package of {@link #MODULES}; one with children starts with the placeholder. */
    private static final class ModuleNode extends AbstractTreeNodeAdapter {

        /**
         * Only names that are keys of MODULES get the placeholder, so a package name starts with
         * no children.
         */
        ModuleNode(final JTree _tree, final TreeNodeAdapter _parent, final String _name) {
            super(_tree, _parent, _name, BY_LABEL);
            if (MODULES.containsKey(_name)) {
                insert(new PlaceHolderIsLoadingNodeAdapter(_tree, this, BY_LABEL));
            }
        }

        public TreeNodeAdapter createTreeNodeAdapter(final Object _name) {
            return new ModuleNode(getTree(), this, (String) _name);
        }

        public List<?> findAllChildren() {
            // A name without an entry gives an empty list, so loading a leaf yields no children.
            return Arrays.asList(MODULES.getOrDefault(getObject(), new String[0]));
        }

        /**
         * Names never change, so there is nothing to update.
         */
        public void update(final Object _name) { }
        public String getLabel() { return (String) getObject(); }
        public String getToolTip() { return "swinger: " + getObject(); }
        public ImageIcon getIcon() { return null; }
        public boolean getAllowsChildren() { return true; }
        public boolean isRoot() { return getParent() == null; }
    }

}

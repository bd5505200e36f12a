/*
 * Connects a DefaultTabGroup through TabGroupView to two adapters, one for a Swing JTabbedPane and
 * one for an InfoNode TabbedPanel. In each case it checks that tabs follow the group's additions
 * and removals and each component's title and icon. Selection is checked both ways: from the group
 * to the pane and from the pane back to the group. The last test checks that both builders make a
 * pane holding the tabs of a group filled through its constructor.
 */
package de.seltezo.swinger.widget.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.seltezo.swinger.icon.IconResources;
import de.seltezo.swinger.widget.tab.impl.InfoNodeTabAdapter;
import de.seltezo.swinger.widget.tab.impl.SwingTabAdapter;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import net.infonode.tabbedpanel.TabbedPanel;
import net.infonode.tabbedpanel.titledtab.TitledTab;

import org.junit.Test;

public class TabGroupTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets new components.
     */
    private final TabComponent first = new DefaultTabComponent(new JLabel("1"), "First", "first");
    private final TabComponent second = new DefaultTabComponent(new JLabel("2"), "Second", "second");
    private final ImageIcon icon = IconResources.imageIcon(IconResources.SAVE_16);

    @Test
    public void swingTabbedPaneFollowsTheGroupAndTheGroupTheSelection() {
        final DefaultTabGroup group = new DefaultTabGroup();
        final JTabbedPane pane = new JTabbedPane();
        // The adapter gets both the pane and the group, while the view listens to the group; the
        // adapter passes selections in the pane back to the group.
        group.addTabGroupListener(new TabGroupView(new SwingTabAdapter(pane, group)));

        group.addTabComponent(first);
        group.addTabComponent(second);
        assertEquals(2, pane.getTabCount());
        assertEquals("Second", pane.getTitleAt(1));

        // Selecting through the group moves the pane; the next two lines check the way back.
        group.setCurrentTab(second);
        assertEquals(1, pane.getSelectedIndex());
        pane.setSelectedIndex(0);
        assertSame(first, group.getCurrentTab());

        // Changing title and icon on the component itself updates the tab that shows it.
        first.setTitle("Renamed");
        first.setIcon(icon);
        assertEquals("Renamed", pane.getTitleAt(0));
        assertSame(icon, pane.getIconAt(0));

        // Removes one tab, then all of them.
        group.removeTabComponent(first);
        assertEquals(1, pane.getTabCount());
        group.removeAllTabComponents();
        assertEquals(0, pane.getTabCount());
    }

    @Test
    public void infoNodeTabbedPanelFollowsTheGroupAndTheGroupTheSelection() {
        final DefaultTabGroup group = new DefaultTabGroup();
        final TabbedPanel panel = new TabbedPanel();
        group.addTabGroupListener(new TabGroupView(new InfoNodeTabAdapter(panel, group)));

        group.addTabComponent(first);
        group.addTabComponent(second);
        assertEquals(2, panel.getTabCount());
        assertEquals("Second", ((TitledTab) panel.getTabAt(1)).getText());

        group.setCurrentTab(second);
        assertSame(panel.getTabAt(1), panel.getSelectedTab());
        panel.setSelectedTab(panel.getTabAt(0));
        assertSame(first, group.getCurrentTab());

        first.setTitle("Renamed");
        first.setIcon(icon);
        assertEquals("Renamed", ((TitledTab) panel.getTabAt(0)).getText());
        assertSame(icon, ((TitledTab) panel.getTabAt(0)).getIcon());

        group.removeTabComponent(first);
        assertEquals(1, panel.getTabCount());
        group.removeAllTabComponents();
        assertEquals(0, panel.getTabCount());
        // No assertion follows; this renames a tab that has already been removed and only has to
        // run without an exception.
        second.setTitle("Later");
    }

    @Test
    public void buildersMakeAPaneHoldingTheGroupsTabs() {
        // The components are given in the order second, first, and the first tab shows "Second".
        final DefaultTabGroup group = new DefaultTabGroup(second, first);
        final JTabbedPane pane = new SwingTabbedPanelBuilder(group).buildComponent();
        assertEquals(2, pane.getTabCount());
        assertEquals("the tabs in the order added", "Second", pane.getTitleAt(0));
        // The InfoNode builder is given the same group and must also make two tabs.
        assertEquals(2, new InfonodeTabbedPanelBuilder(group).buildComponent().getTabCount());
    }

}

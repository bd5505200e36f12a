/*
 * Mirrors a TabGroup's TabComponents as InfoNode TitledTabs in a TabbedPanel and reports selection
 * changes back to the group. The constructor requires an empty panel. It registers the selection
 * listener, then adds one tab per group entry in iteration order. Each tab stores its TabComponent
 * as a client property. getTab searches that property linearly to map a component back to its tab,
 * and the listener reads it to find the selected component. Title and icon changes reach the tabs
 * only when setTitle or setIcon is called.
 */
package de.seltezo.swinger.widget.tab.impl;

import de.seltezo.swinger.widget.tab.TabComponent;
import de.seltezo.swinger.widget.tab.TabGroup;
import de.seltezo.swinger.widget.tab.TabbedAdapter;

import java.util.Iterator;

import net.infonode.tabbedpanel.Tab;
import net.infonode.tabbedpanel.TabAdapter;
import net.infonode.tabbedpanel.TabEvent;
import net.infonode.tabbedpanel.TabRemovedEvent;
import net.infonode.tabbedpanel.TabStateChangedEvent;
import net.infonode.tabbedpanel.TabbedPanel;
import net.infonode.tabbedpanel.titledtab.TitledTab;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InfoNodeTabAdapter implements TabbedAdapter {

    private Logger log = LoggerFactory.getLogger(InfoNodeTabAdapter.class);

    private static final String TABCOMPONENT = "tabComponent";

    private final TabbedPanel tabbedPanel;

    private final TabGroup tabGroup;

    public InfoNodeTabAdapter(TabbedPanel _tabbedPanel, TabGroup _tabGroup) {

        // Rejects a panel that already holds tabs, because those tabs would carry no TabComponent
        // back reference for getTab or the listener to read.
        Validate.isTrue(_tabbedPanel.getTabCount() == 0);

        tabbedPanel = _tabbedPanel;
        tabGroup = _tabGroup;

        // The listener is attached before the initial tabs are added, so selection events raised
        // while they are inserted already reach the group.
        tabbedPanel.addTabListener(new SelectionChangeListener());

        Iterator<TabComponent> i = tabGroup.iterator();
        while (i.hasNext()) {
            addTab(i.next());
        }
    }

    @Override
    public void addTab(TabComponent tabComponent) {
        TitledTab tab = new TitledTab(tabComponent.getTitle(), tabComponent.getIcon(),
            tabComponent.getComponent(), null);

        // Keep a back reference so the tab can be mapped to its TabComponent.
        tab.putClientProperty(TABCOMPONENT, tabComponent);

        tabbedPanel.addTab(tab);
    }

    @Override
    public void removeTab(TabComponent tabComponent) {
        tabbedPanel.removeTab(getTab(tabComponent));
    }

    @Override
    public void removeAllTab() {
        // max is read once up front. Removing the tab at index 0 that many times empties the
        // panel; for example, three tabs are removed as index 0, then 0, then 0.
        int max = tabbedPanel.getTabCount();
        for (int index = 0; index < max; index++) {
            // Remaining tabs shift down after each removal.
            tabbedPanel.removeTab(tabbedPanel.getTabAt(0));
        }
    }

    @Override
    public void setSelection(TabComponent tabComponent) {
        Tab newCurrentTab = getTab(tabComponent);
        // A component without a tab is ignored, and the panel is only told to select a tab that
        // differs from the current one.
        if ((newCurrentTab != null) && !tabbedPanel.getSelectedTab().equals(newCurrentTab)) {
            tabbedPanel.setSelectedTab(newCurrentTab);
        }
    }

    @Override
    public void setTitle(TabComponent tabComponent) {
        // The component must already have a tab here, since getTab returns null otherwise.
        getTab(tabComponent).setText(tabComponent.getTitle());
    }

    @Override
    public void setIcon(TabComponent tabComponent) {
        getTab(tabComponent).setIcon(tabComponent.getIcon());
    }

    protected TitledTab getTab(TabComponent tabComponent) {
        // Compares each tab's stored back reference using equals and returns the first match, or
        // null when no tab holds the component.
        for (int i = 0; i < tabbedPanel.getTabCount(); i++) {
            TitledTab tab = (TitledTab) tabbedPanel.getTabAt(i);
            if (tab.getClientProperty(TABCOMPONENT).equals(tabComponent)) {
                return tab;
            }
        }
        return null;
    }

    private class SelectionChangeListener extends TabAdapter {

        @Override
        public void tabAdded(TabEvent event) {
            // Nothing to do.
        }

        @Override
        public void tabRemoved(TabRemovedEvent event) {
            // Nothing to do.
        }

        @Override
        public void tabSelected(TabStateChangedEvent event) {
            if (log.isDebugEnabled()) {
                log.debug("Selected tab index: " + event);
            }

            TabComponent tabComponent = null;

            // When no tab is selected, the group is given null as its current tab.
            if (tabbedPanel.getSelectedTab() != null) {
                tabComponent = (TabComponent) tabbedPanel.getSelectedTab().getClientProperty(TABCOMPONENT);
            }
            tabGroup.setCurrentTab(tabComponent);
        }

        @Override
        public void tabDeselected(TabStateChangedEvent event) {
            // Nothing to do.
        }

    }

}

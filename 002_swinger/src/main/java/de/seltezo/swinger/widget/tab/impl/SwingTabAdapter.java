/*
 * Mirrors a TabGroup's TabComponents as tabs of a JTabbedPane, keeps tab titles and icons in step
 * with the components, and reports selection back to the group. The constructor requires an empty
 * pane and installs its own selection model with a listener. It then adds one tab per group entry.
 * Each added Swing component stores its TabComponent as a client property, and the selection
 * listener reads that property to tell the group which component is current. Each TabComponent
 * also gets the shared property change listener, which rewrites the tab's title or icon. removeTab
 * and removeAllTab detach that listener again.
 */
package de.seltezo.swinger.widget.tab.impl;

import de.seltezo.swinger.widget.tab.TabComponent;
import de.seltezo.swinger.widget.tab.TabGroup;
import de.seltezo.swinger.widget.tab.TabbedAdapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SwingTabAdapter implements TabbedAdapter {

    private static final String TABCOMPONENT = "tabComponent";

    private Logger log = LoggerFactory.getLogger(SwingTabAdapter.class);

    private final JTabbedPane tabbedPanel;

    private final TabGroup tabGroup;

    /**
     * A single shared instance lets removeTab and removeAllTab detach exactly the listener that
     * addTab registered.
     */
    private final TabComponentChangeListener tabComponentListener = new TabComponentChangeListener();

    public SwingTabAdapter(JTabbedPane _tabbedPanel, TabGroup _tabGroup) {

        Validate.isTrue(_tabbedPanel.getTabCount() == 0);

        tabbedPanel = _tabbedPanel;
        tabGroup = _tabGroup;

        DefaultSingleSelectionModel selectionModel = new DefaultSingleSelectionModel();
        selectionModel.addChangeListener(new SelectionChangeListener());

        // The model is replaced before the initial tabs are added. Swing selects the first tab as
        // it is inserted, and that selection is then already reported to the group.
        tabbedPanel.setModel(selectionModel);

        Iterator<TabComponent> i = tabGroup.iterator();
        while (i.hasNext()) {
            addTab(i.next());
        }
    }

    @Override
    public void addTab(TabComponent tabComponent) {
        // The back reference is set before the pane inserts the component, because inserting the
        // first tab selects it and the selection listener reads this property straight away.
        tabComponent.getComponent().putClientProperty(TABCOMPONENT, tabComponent);

        tabbedPanel.addTab(tabComponent.getTitle(), tabComponent.getIcon(),
            tabComponent.getComponent());

        tabComponent.addPropertyChangeListener(tabComponentListener);
    }

    @Override
    public void removeTab(TabComponent tabComponent) {
        tabbedPanel.remove(tabComponent.getComponent());
        tabComponent.removePropertyChangeListener(tabComponentListener);
    }

    @Override
    public void removeAllTab() {
        // As removeTab does, the property change listeners are detached from the removed
        // TabComponents.
        for (int index = 0; index < tabbedPanel.getTabCount(); index++) {
            ((TabComponent) ((JComponent) tabbedPanel.getComponentAt(index))
                .getClientProperty(TABCOMPONENT)).removePropertyChangeListener(tabComponentListener);
        }
        // removeAll runs after the loop, because afterwards the components, and with them the back
        // references, can no longer be reached through the pane.
        tabbedPanel.removeAll();
    }

    @Override
    public void setSelection(TabComponent tabComponent) {
        // A null component is ignored, and the selection only changes when a different component
        // is to be shown.
        if ((tabComponent != null)
                && !tabbedPanel.getSelectedComponent().equals(tabComponent.getComponent())) {
            tabbedPanel.setSelectedComponent(tabComponent.getComponent());
        }
    }

    @Override
    public void setTitle(TabComponent tabComponent) {
        // indexOfComponent gives -1 for a component that is not in this pane, so the component
        // must have been added first.
        int index = tabbedPanel.indexOfComponent(tabComponent.getComponent());
        tabbedPanel.setTitleAt(index, tabComponent.getTitle());
    }

    @Override
    public void setIcon(TabComponent tabComponent) {
        int index = tabbedPanel.indexOfComponent(tabComponent.getComponent());
        tabbedPanel.setIconAt(index, tabComponent.getIcon());
    }

    private class SelectionChangeListener implements ChangeListener {

        @Override
        public void stateChanged(ChangeEvent event) {
            if (log.isDebugEnabled()) {
                log.debug("Selected tab index: " + tabbedPanel.getSelectedIndex());
            }

            TabComponent tabComponent = null;

            // Index -1 means no tab is selected, for example after removeAll, and the group then
            // receives null.
            if (tabbedPanel.getSelectedIndex() != -1) {
                tabComponent = (TabComponent) ((JComponent) tabbedPanel.getSelectedComponent())
                    .getClientProperty(TABCOMPONENT);
            }

            tabGroup.setCurrentTab(tabComponent);
        }

    }

    private class TabComponentChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            TabComponent tabComponent = (TabComponent) evt.getSource();
            int index = tabbedPanel.indexOfComponent(tabComponent.getComponent());

            // Only title and icon changes are mirrored, and other property names are ignored. The
            // title is taken from the new value's toString, and the icon value must be an
            // ImageIcon.
            if (TabComponent.PROPERTY_TITLE.equals(evt.getPropertyName())) {
                tabbedPanel.setTitleAt(index, evt.getNewValue().toString());
            } else if (TabComponent.PROPERTY_ICON.equals(evt.getPropertyName())) {
                tabbedPanel.setIconAt(index, (ImageIcon) evt.getNewValue());
            }
        }

    }

}

/*
 * Builds an InfoNode TabbedPanel holding one TitledTab per tab, with its title, icon and
 * component, in the group's iteration order.
 */
package de.seltezo.swinger.widget.tab;

import java.util.Iterator;

import net.infonode.tabbedpanel.TabbedPanel;
import net.infonode.tabbedpanel.titledtab.TitledTab;

public final class InfonodeTabbedPanelBuilder extends AbstractTabbedPanelBuilder {

  public InfonodeTabbedPanelBuilder(final TabGroup _tabGroup) {
    super(_tabGroup);
  }

  /**
   * Copies the group once and nothing listens afterwards, so later group changes don't reach the
   * returned panel.
   */
  public TabbedPanel buildComponent() {
    TabbedPanel tabbedPanel = new TabbedPanel();
    Iterator<TabComponent> i = getTabGroup().iterator();
    while (i.hasNext()) {
      TabComponent tab = i.next();
      TitledTab titledTab = new TitledTab(tab.getTitle(), tab.getIcon(), tab.getComponent(), null);
      tabbedPanel.addTab(titledTab);
    }
    return tabbedPanel;
  }
  
}

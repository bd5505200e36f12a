/*
 * Builds a Swing JTabbedPane with one tab per group entry, taking the title, icon and component in
 * iteration order.
 */
package de.seltezo.swinger.widget.tab;

import java.util.Iterator;

import javax.swing.JTabbedPane;

/**
 * Erzeuge ein Swing-JTabbedPane aus einem {@link TabGroup}.
 *
 */
public final class SwingTabbedPanelBuilder extends AbstractTabbedPanelBuilder {

  public SwingTabbedPanelBuilder(final TabGroup _tabGroup) {
    super(_tabGroup);
  }
  
  /**
   * A one-time copy: later changes to the group are not reflected in the returned pane.
   */
  public JTabbedPane buildComponent() {
    JTabbedPane tabbedPanel = new JTabbedPane();
    Iterator<TabComponent> i = getTabGroup().iterator();
    while (i.hasNext()) {
      TabComponent tab = i.next();
      tabbedPanel.addTab(tab.getTitle(), tab.getIcon(), tab.getComponent());
    }
    return tabbedPanel;
  }
  
}

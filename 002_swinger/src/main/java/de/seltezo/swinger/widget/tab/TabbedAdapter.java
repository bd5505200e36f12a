/*
 * Applies tab-level changes to a concrete tabbed widget, one call per change, as TabGroupView
 * drives it.
 */
package de.seltezo.swinger.widget.tab;

public interface TabbedAdapter {
  
  void addTab(final TabComponent tabComponent);

  void removeTab(final TabComponent tabComponent);

  void removeAllTab();

  void setSelection(final TabComponent tabComponent);

  void setTitle(final TabComponent tabComponent);
  
  void setIcon(final TabComponent tabComponent);
  
}

package de.seltezo.swinger.widget.tab;

import java.util.Iterator;

/**
 * Builder verwenden Iteratoren. Eine Tab-Gruppe verwendet Iteratoren...
 * 
 */
public interface TabGroup {

  /**
   * Add a tab to the {@link TabGroup}.
   */
  void addTabComponent(final TabComponent tabComponent);

  /**
   * Add a tab to the {@link TabGroup}.
   */
  void addTabComponent(final Object id, final TabComponent tabComponent);

  void removeAllTabComponents();

  void removeTabComponent(final TabComponent tabComponent);

  TabComponent getTabComponent(final Object id);

  boolean containsId(final Object id);

  boolean isEmpty();

  int size();

  /**
   * In DefaultTabGroup the tabs come in the order in which they were added.
   */
  Iterator<TabComponent> iterator();

  void setCurrentTab(final TabComponent tabComponent);

  TabComponent getCurrentTab();

  /**
   * The listener is called for INSERT, REMOVE, REMOVE_ALL and CURRENT, synchronously, from the
   * mutating call.
   */
  void addTabGroupListener(final TabGroupListener listener);

  void removeTabGroupListener(final TabGroupListener listener);

}

/*
 * Keeps tabs in a LinkedHashMap keyed by id, so iteration, and therefore the builders, see them in
 * the order they were first put. Registered TabGroupListeners are told of changes through
 * TabGroupEvents. Each mutator changes the map or the current tab first and fires afterwards, so
 * listeners see the new state. The constructors fill the map without firing, so a listener added
 * later never hears of those tabs.
 */
package de.seltezo.swinger.widget.tab;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;

public class DefaultTabGroup implements TabGroup {

  public DefaultTabGroup() {
    // do nothing
  }
  
  /**
   * Tabs sharing an id are not rejected here: the later one replaces the earlier value but keeps
   * the first one's position.
   */
  public DefaultTabGroup(final List<TabComponent> _tabs) {
    for (final TabComponent tab : _tabs) {
      tabs.put(tab.getId(), tab);
    }
  }
  
  public DefaultTabGroup(final TabComponent... _tabs) {
    for (int i = 0; i < _tabs.length; i++) {
      tabs.put(_tabs[i].getId(), _tabs[i]);
    }
  }
  
  /**
   * Declared below the constructors but initialized before their bodies run, so the map is ready
   * for them.
   */
  private final Map<Object, TabComponent> tabs =
    new LinkedHashMap<Object, TabComponent>();
  
  private TabComponent currentTab;
  
  /**
   * Add a tab to the {@link TabGroup}.
   */
  public final void addTabComponent(final TabComponent tabComponent) {
    addTabComponent(tabComponent.getId(), tabComponent);
  }

  /**
   * Add a tab to the {@link TabGroup}.
   */
  public final void addTabComponent(final Object id,
      final TabComponent tabComponent) {
    // The check comes before any change or event, so a duplicate leaves the group untouched.
    if (tabs.containsKey(id)) {
      // Der Bezeichner wird mehrfach verwendet !
      throw new IllegalArgumentException();
    }
    tabs.put(id, tabComponent);
    fireTabGroupEvent(new TabGroupEvent(TabGroupEvent.INSERT, this,
      tabComponent));
  }
  
  public final void removeAllTabComponents() {
    tabs.clear();
    fireTabGroupEvent(new TabGroupEvent(TabGroupEvent.REMOVE_ALL, this, null));
  }
  
  public final void removeTabComponent(final TabComponent tabComponent) {
    // Looks up the tab by its own id, and fires REMOVE whether or not a tab was stored under that
    // id.
    tabs.remove(tabComponent.getId());
    fireTabGroupEvent(new TabGroupEvent(TabGroupEvent.REMOVE, this,
      tabComponent));
  }

  public final TabComponent getTabComponent(final Object id) {
    return tabs.get(id);
  }

  public boolean containsId(final Object id) {
    return tabs.containsKey(id);
  }

  public final boolean isEmpty() {
    return tabs.isEmpty();
  }
  
  public final int size() {
    return tabs.size();
  }
  
  /**
   * The tabs come in the order in which they were added. Removing through this iterator fires no
   * event.
   */
  public final Iterator<TabComponent> iterator() {
    return tabs.values().iterator();
  }

  /**
   * Does not check that the tab belongs to the group and does not skip an unchanged value. Null is
   * accepted and still fires CURRENT.
   */
  public final void setCurrentTab(final TabComponent tabComponent) {
    currentTab = tabComponent;
    fireTabGroupEvent(new TabGroupEvent(TabGroupEvent.CURRENT, this,
        tabComponent));
  }

  public final TabComponent getCurrentTab() {
    return currentTab;
  }

  private final EventListenerList eventListenerList = new EventListenerList();

  public final void addTabGroupListener(final TabGroupListener listener) {
    eventListenerList.add(TabGroupListener.class, listener);
  }

  public final void removeTabGroupListener(final TabGroupListener listener) {
    eventListenerList.remove(TabGroupListener.class, listener);
  }

  private void fireTabGroupEvent(final TabGroupEvent event) {
    // Guaranteed to return a non-null array
    final Object[] listeners = eventListenerList.getListenerList();

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      // The array alternates the listener class at even indexes with the listener at odd ones,
      // which is why the loop steps by two.
      if (listeners[i] == TabGroupListener.class) {
        ((TabGroupListener) listeners[i + 1]).tabGroupChange(event);
      }
    }
  }

  
}

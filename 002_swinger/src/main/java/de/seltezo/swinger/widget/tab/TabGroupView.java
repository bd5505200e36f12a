/*
 * Forwards each group event to the matching TabbedAdapter call. For every inserted tab it attaches
 * one shared property listener, so title and icon edits reach the adapter too. It learns of tabs
 * only through INSERT events, so tabs added before it was registered are never tracked.
 */
package de.seltezo.swinger.widget.tab;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Lauscht auf eine Tab-Group und verschickt ensprechende
 * "Tab-Alterdiffs" an den Tabbed-Adapter. Diese Klasse muss man
 * nicht benutzen - es geht auch per Hand.
 *  
 */
public final class TabGroupView implements TabGroupListener {

  private final TabbedAdapter tabbedAdapter;

  public TabGroupView(final TabbedAdapter _tabbedAdapter) {
    tabbedAdapter = _tabbedAdapter;
  }

  private final TabComponentChangeListener tabComponentChangeListener =
    new TabComponentChangeListener();

  /**
   * The tabs this view listens to; REMOVE_ALL carries no tab component, so they are kept here.
   */
  private final List<TabComponent> tabComponents = new ArrayList<TabComponent>();

  public void tabGroupChange(final TabGroupEvent event) {
    TabComponent tabComponent = event.getTabComponent();

    if (event.getEventType().equals(TabGroupEvent.INSERT)) {
      tabbedAdapter.addTab(tabComponent);
      tabComponent.addPropertyChangeListener(tabComponentChangeListener);
      tabComponents.add(tabComponent);
    } else if (event.getEventType().equals(TabGroupEvent.REMOVE)) {
      tabbedAdapter.removeTab(tabComponent);
      tabComponent.removePropertyChangeListener(tabComponentChangeListener);
      tabComponents.remove(tabComponent);
    } else if (event.getEventType().equals(TabGroupEvent.CURRENT)) {
      // Passed straight through, so a tab that is not in the group, or null, reaches the adapter
      // unchanged.
      tabbedAdapter.setSelection(tabComponent);
    } else if (event.getEventType().equals(TabGroupEvent.REMOVE_ALL)) {
      tabbedAdapter.removeAllTab();
      for (final TabComponent removed : tabComponents) {
        removed.removePropertyChangeListener(tabComponentChangeListener);
      }
      tabComponents.clear();
    } else {
      // Thrown inside the group's fire loop, this reaches whoever changed the group and stops
      // listeners not yet notified.
      throw new IllegalArgumentException("Event " + event.getEventType() // NOI18N
          + " not expected!"); // NOI18N
    }
  }

  private class TabComponentChangeListener implements PropertyChangeListener {

    public void propertyChange(final PropertyChangeEvent evt) {
      // The cast relies on the event source being the tab itself, as with DefaultTabComponent's
      // PropertyChangeSupport. Properties other than title and icon are ignored.
      TabComponent tabComponent = (TabComponent) evt.getSource();
      if (TabComponent.PROPERTY_TITLE.equals(evt.getPropertyName())) {
        tabbedAdapter.setTitle(tabComponent);
      } else if (TabComponent.PROPERTY_ICON.equals(evt.getPropertyName())) {
        tabbedAdapter.setIcon(tabComponent);
      }
    }

  }

}

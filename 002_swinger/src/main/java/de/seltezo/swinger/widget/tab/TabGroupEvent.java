/*
 * Immutable record of one TabGroup change, holding a type string from the constants below, the
 * group, and the affected tab.
 */
package de.seltezo.swinger.widget.tab;

public final class TabGroupEvent {

  public final static String INSERT = "insert"; // NOI18N

  public final static String REMOVE = "remove"; // NOI18N

  public final static String REMOVE_ALL = "removeAll"; // NOI18N

  public final static String CURRENT = "current"; // NOI18N

  private final TabGroup tabGroup;

  private final String eventType;

  /**
   * Null for REMOVE_ALL as fired by DefaultTabGroup, and for CURRENT when the current tab was
   * cleared with null.
   */
  private final TabComponent tabComponent;

  /**
   * Dieses Event verwende ich um nachträgliche Änderungen am {@link TabGroup}
   * zu signalisieren.
   */
  public TabGroupEvent(final String _eventType, final TabGroup _tabGroup,
      final TabComponent _tabComponent) {
    eventType = _eventType;
    tabGroup = _tabGroup;
    tabComponent = _tabComponent;
  }

  public String getEventType() {
    return eventType;
  }

  public TabComponent getTabComponent() {
    return tabComponent;
  }

  public TabGroup getTabGroup() {
    return tabGroup;
  }
}

/*
 * Base for builders that keep one TabGroup, fixed at construction, and render it.
 */
package de.seltezo.swinger.widget.tab;

public abstract class AbstractTabbedPanelBuilder {

  private final TabGroup tabGroup;

  public AbstractTabbedPanelBuilder(final TabGroup _tabGroup) {
    tabGroup = _tabGroup;
  }

  protected final TabGroup getTabGroup() {
    return tabGroup;
  }

}

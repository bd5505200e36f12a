package de.seltezo.swinger.widget.tab;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Default implementation of an {@code TabComponent}.
 * 
 */
public class DefaultTabComponent implements TabComponent {

  /**
   * This object is the event source; TabGroupView casts the source back to TabComponent.
   */
  private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

  private final JComponent component;
  /**
   * Fixed after construction, because DefaultTabGroup keys its tabs by this id.
   */
  private final Object id;
  private String title;
  private ImageIcon icon;

  /**
   * Constructs a {@code DefaultTabComponent}.
   * 
   * @param _component The tab component itself.
   * @param _title The title of the tab.
   * @param _id The id of the tab.
   */
  public DefaultTabComponent(final JComponent _component, final String _title,
      final Object _id) {
    this(_component, _title, _id, null);
  }

  /**
   * Constructs a {@code DefaultTabComponent}.
   * 
   * @param _component The tab component itself.
   * @param _title The title of the tab.
   * @param _id The id of the tab.
   * @param _icon The icon of the tab.
   */
  public DefaultTabComponent(final JComponent _component, final String _title,
      final Object _id, final ImageIcon _icon) {
    component = _component;
    title = _title;
    id = _id;
    icon = _icon;
  }

  public final JComponent getComponent() {
    return component;
  }

  public final Object getId() {
    return id;
  }

  public final String getTitle() {
    return title;
  }

  public final void setTitle(String value) {
    String oldValue = title;
    title = value;
    // PropertyChangeSupport fires nothing when old and new values are equal or both null, so
    // repeating the same title sends no event.
    pcs.firePropertyChange(PROPERTY_TITLE, oldValue, value);
  }

  public final ImageIcon getIcon() {
    return icon;
  }

  public final void setIcon(ImageIcon value) {
    ImageIcon oldValue = icon;
    icon = value;
    pcs.firePropertyChange(PROPERTY_ICON, oldValue, value);
  }
  
  public final void addPropertyChangeListener(final PropertyChangeListener listener) {
    pcs.addPropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    pcs.removePropertyChangeListener(listener);
  }
  
}

/*
 * Describes one tab: a component and an id with getters only, plus a title and an icon that can be
 * set and are announced to property-change listeners under the PROPERTY_ names.
 */
package de.seltezo.swinger.widget.tab;

import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public interface TabComponent {
  
  String PROPERTY_ID = "id"; // NOI18N

  String PROPERTY_COMPONENT = "component"; // NOI18N

  String PROPERTY_TITLE = "title"; // NOI18N

  String PROPERTY_ICON = "icon"; // NOI18N

  JComponent getComponent();

  Object getId();

  String getTitle();

  void setTitle(final String title);

  ImageIcon getIcon();

  void setIcon(final ImageIcon icon);

  void addPropertyChangeListener(PropertyChangeListener listener);

  void removePropertyChangeListener(PropertyChangeListener listener);

}

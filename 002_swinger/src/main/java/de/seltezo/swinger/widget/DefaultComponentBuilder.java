/*
 * Adds static factories for JComboBoxes whose model is a JGoodies ComboBoxAdapter, so the list
 * supplies the choices and a ValueModel holds the selected item.
 */
package de.seltezo.swinger.widget;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.adapter.ComboBoxAdapter;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.ListModel;

public class DefaultComponentBuilder extends BasicComponentFactory {
  
  public static <B> JComboBox createComboBox(final List<B> list, final B bean,
  final String property) {
    // The selected item is read from and written to the named bean property, and true makes the
    // adapter observe the bean's changes to it.
    final ValueModel selection = new PropertyAdapter(bean, property, true);
    return createComboBox(list, selection);
  }

  public static <B> JComboBox createComboBox(final List<B> list,
  final ValueModel selections) {
    return new JComboBox(new ComboBoxAdapter(list, selections));
  }

  public static <B> JComboBox createComboBox(final ListModel list,
  final ValueModel selections) {
    return new JComboBox(new ComboBoxAdapter(list, selections));
  }

  public static <B> JComboBox createComboBox(final SelectionInList<B> sil) {
    return new JComboBox(new ComboBoxAdapter(sil));
  }

}

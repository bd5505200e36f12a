/*
 * Supplies the cell editor to use for a given column index.
 */
package de.seltezo.swinger.widget;

import javax.swing.table.TableCellEditor;

public interface TableEditorFormat {

  TableCellEditor getColumnEditor(final int column);
  
}

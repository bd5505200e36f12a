package de.seltezo.swinger.widget;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Erbe von dieser Klasse um bequem die Skalierung deiner maximalen Zeilen zu
 * ermöglichen.
 *
 */
public class SwingerTable extends JTable {

  private static final long serialVersionUID = -7704761594370373335L;
  
  /**
   * -1 means no limit. Only exactly -1 is treated as unlimited.
   */
  private final int maxRow;
  
  
  /**
   * Erzeuge eine {@code SwingerTable}.
   */
  public SwingerTable() {
    this(-1);
  }

  /**
   * Erzeuge eine {@code SwingerTable}.
   * 
   * @param _maxRow Die maximale Anzahl der Zeilen.
   */
  public SwingerTable(int _maxRow) {
    super();
    maxRow = _maxRow;
  }

  /**
   * Erzeuge eine {@code SwingerTable}.
   */
  public SwingerTable(TableModel _tableModel) {
    this(_tableModel, -1);
  }

  public SwingerTable(TableModel _tableModel, int _maxRow) {
    super(_tableModel);
    maxRow = _maxRow;
  }

  /**
   * Final, so subclasses cannot change how the visible row count is applied.
   */
  @Override
  public final Dimension getPreferredScrollableViewportSize() {
    if (maxRow == -1) {
      return getPreferredSize();
    } else {
      // The height uses the uniform row height, so per-row heights from packRows are not
      // considered. Example: maxRow 10 and row height 16 give a viewport 160 pixels high, and
      // further rows scroll.
      return new Dimension((int) getPreferredSize().getWidth(),
        maxRow * getRowHeight());
    }
  }
  
  /**
   * Pack this table's columns
   */
  public void packColumns(int margin) {
    SwingerTableUtils.packColumns(this, margin);
  }

  /**
   * Pack the column at columnIndex of this table
   */
  public void packColumn(int column, int margin) {
    SwingerTableUtils.packColumn(this, column, margin);
  }

  /**
   * Returns the preferred height of this table's row[rowIndex].
   */
  public final int getPreferredRowHeight(int rowIndex, int margin) {
    return SwingerTableUtils.getPreferredRowHeight(this, rowIndex, margin);
  }

  public final void packRows(int margin) {
    SwingerTableUtils.packRows(this, margin);
  }

  public final void packRows(int start, int end, int margin) {
    SwingerTableUtils.packRows(this, start, end, margin);
  }

}

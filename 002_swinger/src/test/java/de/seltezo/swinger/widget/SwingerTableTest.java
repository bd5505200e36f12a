/*
 * Checks that SwingerTable limits its viewport height to a given number of rows. It also checks
 * that packColumns and packRows size each column and row to its rendered contents plus a margin.
 */
package de.seltezo.swinger.widget;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class SwingerTableTest {

    /**
     * Renders the cell with prepareRenderer, the same path the table uses to paint it, and returns
     * the preferred width.
     */
    private static int cellWidth(final JTable _table, final int _row, final int _column) {
        return _table.prepareRenderer(_table.getCellRenderer(_row, _column), _row, _column)
            .getPreferredSize().width;
    }

    @Test
    public void tableShowsAtMostMaxRowsAndPacksToItsContents() {
        final DefaultTableModel model = new DefaultTableModel(new Object[] {"A", "B"}, 0);
        for (int row = 0; row < 20; row++) {
            // Row 7 holds the only long text in column 1, so that row decides the column's width.
            model.addRow(new Object[] {"x", row == 7 ? "a much longer cell text" : "y"});
        }
        // Row 20 is an HTML cell over two lines, the widest in column 0 and taller than the
        // others.
        model.addRow(new Object[] {"<html>two<br>lines</html>", "z"});
        final SwingerTable table = new SwingerTable(model, 5);
        // The table has 21 rows but a limit of 5, so the height is 5 × the row height.
        assertEquals(5 * table.getRowHeight(), table.getPreferredScrollableViewportSize().height);

        table.packColumns(3);
        // With the argument 3 the width grows by 6, which fits 3 pixels on each side.
        assertEquals(cellWidth(table, 7, 1) + 6, table.getColumnModel().getColumn(1).getPreferredWidth());
        final int headerWidth = table.getTableHeader().getDefaultRenderer()
            .getTableCellRendererComponent(table, "A", false, false, -1, 0).getPreferredSize().width;
        // Column 0 takes the wider of its header "A" and its widest cell, the HTML one in row 20.
        assertEquals(Math.max(headerWidth, cellWidth(table, 20, 0)) + 6,
            table.getColumnModel().getColumn(0).getPreferredWidth());

        table.packRows(2);
        final int twoLines = table.prepareRenderer(table.getCellRenderer(20, 0), 20, 0)
            .getPreferredSize().height;
        // With the argument 2 the height grows by 4, which fits 2 pixels above and below the
        // two-line cell.
        assertEquals(twoLines + 4, table.getRowHeight(20));
        // Row 0 must equal what getPreferredRowHeight reports for the same margin.
        assertEquals(table.getPreferredRowHeight(0, 2), table.getRowHeight(0));
    }

}

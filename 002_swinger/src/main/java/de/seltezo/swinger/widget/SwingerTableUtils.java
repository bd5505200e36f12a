package de.seltezo.swinger.widget;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Passt Spaltenbreiten und Zeilenhöhen einer {@link JTable} an ihren Inhalt an.
 */
public final class SwingerTableUtils {

    private SwingerTableUtils() {
        // Nur statische Methoden.
    }

    public static void packColumns(final JTable table, final int margin) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            packColumn(table, column, margin);
        }
    }

    /**
     * The width is the widest preferred width of the header and the cells of the column, plus
     * twice the margin.
     */
    public static void packColumn(final JTable table, final int column, final int margin) {
        final TableColumn tableColumn = table.getColumnModel().getColumn(column);

        // A column's own header renderer wins; otherwise the table header's default renderer
        // measures the header.
        TableCellRenderer renderer = tableColumn.getHeaderRenderer();
        if (renderer == null) {
            renderer = table.getTableHeader().getDefaultRenderer();
        }
        // Row -1 tells the renderer that it is drawing the header.
        int width = renderer.getTableCellRendererComponent(
            table, tableColumn.getHeaderValue(), false, false, -1, column).getPreferredSize().width;

        for (int row = 0; row < table.getRowCount(); row++) {
            final Component component =
                table.prepareRenderer(table.getCellRenderer(row, column), row, column);
            width = Math.max(width, component.getPreferredSize().width);
        }

        // For example, a widest cell of 80 with margin 3 gives 86.
        tableColumn.setPreferredWidth(width + 2 * margin);
    }

    /**
     * The tallest preferred height of the cells in the row, plus twice the margin.
     */
    public static int getPreferredRowHeight(final JTable table, final int row, final int margin) {
        // A table without columns yields just twice the margin.
        int height = 0;
        for (int column = 0; column < table.getColumnCount(); column++) {
            final Component component =
                table.prepareRenderer(table.getCellRenderer(row, column), row, column);
            height = Math.max(height, component.getPreferredSize().height);
        }
        return height + 2 * margin;
    }

    public static void packRows(final JTable table, final int margin) {
        packRows(table, 0, table.getRowCount(), margin);
    }

    /**
     * Packs the rows from start up to, not including, end.
     */
    public static void packRows(final JTable table, final int start, final int end, final int margin) {
        // The end is exclusive, so start == end changes nothing.
        for (int row = start; row < end; row++) {
            table.setRowHeight(row, getPreferredRowHeight(table, row, margin));
        }
    }

}

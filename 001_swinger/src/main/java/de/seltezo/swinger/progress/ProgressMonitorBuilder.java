/*
 * Builds a three-column JTable over a ProgressMonitorModel: a task label, a progress cell drawn by
 * ProgressBarRenderer from the row's ProcessStatus, and a cancel label. The columns are made here
 * by hand, not from the model. So the switch cases must match the model's COL_ constants and
 * COLUMN_HEADER, and the Validate checks enforce this.
 */
package de.seltezo.swinger.progress;

import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;

public final class ProgressMonitorBuilder {

    /**
     * Baut den JTable-Progress-Monitor.
     *
     * @param model
     *            Das Model liefert Informationen/Daten/Tasks für
     *            diese JTable.
     * @return Die JTable
     */
    public static JTable createProgressMonitor(ProgressMonitorModel model) {
        final JTable progressMonitor = new JTable();
        progressMonitor.setRowHeight(20);
        progressMonitor.setShowGrid(false);
        // Without this, setModel would create default columns, and the loop below would add a
        // second set next to them.
        progressMonitor.setAutoCreateColumnsFromModel(false);
        progressMonitor.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        progressMonitor.setModel(model);

        // Validate.isTrue throws IllegalArgumentException when the model does not report exactly
        // three columns, or when that count differs from the header array.
        Validate.isTrue(3 == model.getColumnCount());
        Validate.isTrue(model.getColumnCount() == ProgressMonitorModel.COLUMN_HEADER.length);
        for (int i = 0; i < ProgressMonitorModel.COLUMN_HEADER.length; i++) {
            TableCellEditor tableCellEditor = null;
            TableCellRenderer tableCellRenderer = null;
            // This width is only for an index without a case. With the three columns checked
            // above, every index reaches a case.
            int width = 10;
            switch (i) {
            case ProgressMonitorModel.COL_ID:
                tableCellRenderer = new DefaultTableCellRenderer();
                width = 80;
                break;
            case ProgressMonitorModel.COL_PROGRESS:
                tableCellRenderer = new ProgressBarRenderer();
                width = 200;
                break;
            case ProgressMonitorModel.COL_CANCEL:
                tableCellRenderer = new DefaultTableCellRenderer();
                width = 40;
                break;
            default:
            }

            // Passing i maps each view column to the model column with the same index. The editor
            // stays null, which fits the model, since no cell is editable.
            final TableColumn tableColumn = new TableColumn(
                    i,
                    width,
                    tableCellRenderer,
                    tableCellEditor);
            progressMonitor.addColumn(tableColumn);
        }

        return progressMonitor;
    }

    private static class ProgressBarRenderer extends JProgressBar implements TableCellRenderer {

        private static final long serialVersionUID = -1230916348604546206L;

        public ProgressBarRenderer() {
            // A single component paints every progress cell, so each call to
            // getTableCellRendererComponent must set again the state it relies on.
            super(JProgressBar.HORIZONTAL);
            setOpaque(true);
            setStringPainted(true);
            setString(StringUtils.EMPTY);
            setIndeterminate(true);
        }

        /**
         * Meldet den Fortschrittsbalken immer als darstellbar.
         */
        @Override
        public boolean isDisplayable() {
            return true;
        }

        public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

            final ProcessStatus processStatus = (ProcessStatus) value;

            // A task without a ProcessStatus still shows an animated indeterminate bar.
            if (processStatus == null) {
                setIndeterminate(true);
            }
            else if (processStatus.isIndeterminate()) {

                setIndeterminate(processStatus.isIndeterminate());
            }
            else {
                // The bounds and the value come from the status. For example, min 0, max 10 and
                // current 4 fill 40 percent of the bar, and the painted text stays empty.
                setIndeterminate(false);
                setBoundedValues(processStatus, this);
            }

            return this;
        }

        private void setBoundedValues(final ProcessStatus status, final JProgressBar progressBar) {
            // The bounds are set before the value, so JProgressBar does not clamp it to the
            // previous range.
            progressBar.setMaximum(status.getMax());
            progressBar.setMinimum(status.getMin());
            progressBar.setValue(status.getCurrent());
        }

    }
}

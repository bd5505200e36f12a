/*
 * Table model that reads its rows directly from ProgressManager's task snapshot and refreshes
 * itself on the manager's start and finish events. Each start event also starts a counted timer,
 * and each finish event stops it. So while any task is running, TimerAction keeps marking the
 * progress column as updated, which keeps indeterminate bars animated.
 */
package de.seltezo.swinger.progress;

import de.seltezo.swinger.concurrent.TaskInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.apache.commons.lang.Validate;

/**
 * Model für den Progressmonitor.
 */
public class ProgressMonitorModel extends AbstractTableModel implements
        PropertyChangeListener {

    private static final long serialVersionUID = 4408791384759184397L;

    public static final int COL_ID = 0;

    public static final int COL_PROGRESS = 1;

    public static final int COL_CANCEL = 2;

    public static final String[] COLUMN_HEADER = { "Prozess", "Progress", "Cancel" };

    private final InvariantStartStopProcess modelTimer;

    private final ProgressManager progressManager;

    public ProgressMonitorModel(final ProgressManager _progressManager) {
        Validate.notNull(_progressManager);

        this.progressManager = _progressManager;
        // This registers only for taskStartStop, the one property name that carries both
        // StartedNewTaskEvent and FinishedTaskEvent.
        this.progressManager.addPropertyChangeListener(ProgressManager.PROPERTY_TASK_START_STOP, this);
        this.modelTimer = new InvariantStartStopProcess(
                new DefaultSwingerTimer(new TimerAction()));
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return COLUMN_HEADER[columnIndex];
    }

    @Override
    public int getRowCount() {
        // Each call takes a new snapshot, so rows follow the order in which tasks started.
        return progressManager.getWorkerTasks().size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_HEADER.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object object = null;
        List<TaskInfo> tasks = progressManager.getWorkerTasks();

        switch (columnIndex) {
        case COL_ID:
            // Uses the default toString of TaskInfo, which does not override it.
            object = tasks.get(rowIndex).toString();
            break;
        case COL_PROGRESS:
            // The ProcessStatus itself is returned, because ProgressBarRenderer casts the cell
            // value to that type.
            object = tasks.get(rowIndex).getProcessStatus();
            break;
        case COL_CANCEL:
            object = "Cancel";
            break;
        default:
            break;
        }

        return object;
    }

    public void propertyChange(final PropertyChangeEvent evt) {
        if (evt instanceof ProgressManager.StartedNewTaskEvent) {
            modelTimer.start();
            fireTableDataChanged();
        }
        else if (evt instanceof ProgressManager.FinishedTaskEvent) {
            modelTimer.stop();
            fireTableDataChanged();
        }
    }

    //
    // Inner-Classes
    //

    /**
     * Löst Tabellen-Updates der IndeterminateProgressbars aus.
     */
    private class TimerAction implements ActionListener {

        public void actionPerformed(final ActionEvent e) {
            // The size is read again on each pass, so rows that appear or go away while the loop
            // runs are still handled.
            for (int row = 0; row < progressManager.getWorkerTasks().size(); row++) {
                fireTableCellUpdated(row, COL_PROGRESS);
            }
        }

    }

}

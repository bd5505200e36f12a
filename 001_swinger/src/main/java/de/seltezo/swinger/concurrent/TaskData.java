package de.seltezo.swinger.concurrent;

import de.seltezo.swinger.progress.ProcessStatus;

/**
 * Interessante Fragen:
 * 
 * 1. Ist ein Zugriff vom Worker-Task auf die Statusinformationen notwendig?
 * 2. Sind die Daten für den Worker-Task für den TaskCaptain wichtig?
 * 
 * An der Guten Aufgabenteilung wird weiter gefeilt...
 * 
 * Mit 'Worker-Task' war der Task gemeint, der die eigentlich Arbeit machen soll. Die Statusinfos sind für den TaskCaptain.
 * Der TaskCaptain will mittels der Statusinfos aktuelle Informationen dem Wartedialog (also ein Beobachter) mitteilen. Der TaskCaptain selbst muss den
 * Status in einer Listenstruktur halten. Über die Listenstruktur wird Wartedialog dann mit Informationen aktualisiert.
 */
public class TaskData<T> extends TaskInfo {

    private final T taskData;

    /**
     * The process status falls back to the indeterminate default of TaskInfo.
     */
    public TaskData(final T _taskData) {
        this.taskData = _taskData;
    }

    public TaskData(final T _taskData, final ProcessStatus _processStatus) {
        super(_processStatus);
        this.taskData = _taskData;
    }

    /**
     * Final, so subclasses always return the value passed to the constructor.
     */
    public final T getTaskData() {
        return taskData;
    }

}

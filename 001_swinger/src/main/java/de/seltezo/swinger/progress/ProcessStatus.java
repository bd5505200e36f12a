package de.seltezo.swinger.progress;

/**
 * Repräsentiert den aktuellen Status eines Prozesses.
 */
public interface ProcessStatus {

    /**
     * Prozess läuft ohne erkennbaren Zeitablauf, bspw. eine
     * unbekannte Verbindungsaufbauphase. Die Animation liegt
     * hier in der Verantwortung der aufrufenden Komponente.
     * 
     * @return <code>true</code> Es ist ein Prozess ohne
     *         erkennbaren zeitlichen Ablauf.
     */
    boolean isIndeterminate();

    /**
     * Used by the progress bar only when isIndeterminate returns false.
     */
    int getMax();

    int getMin();

    int getCurrent();

    String getMessage();

}

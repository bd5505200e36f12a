package de.seltezo.swinger.progress;

/**
 * Status eines Prozesses ohne erkennbaren Zeitablauf. Alle Tasks ohne eigenen Status teilen sich
 * die eine Instanz {@link #STATUS}.
 */
public final class IndeterminateProcessStatus implements ProcessStatus {

    /**
     * Every task without its own status shares this one instance, so it must hold no per-task
     * state.
     */
    public static final IndeterminateProcessStatus STATUS = new IndeterminateProcessStatus();

    private IndeterminateProcessStatus() {
        // Nur STATUS.
    }

    public boolean isIndeterminate() {
        return true;
    }

    public int getMax() {
        return 0;
    }

    public int getMin() {
        return 0;
    }

    public int getCurrent() {
        return 0;
    }

    public String getMessage() {
        // There is never a message here; callers must cope with null.
        return null;
    }

}

package de.seltezo.swinger.progress;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Ruft den Listener zwischen start() und stop() immer wieder auf dem Event-Thread auf.
 */
public final class DefaultSwingerTimer implements StartStopProcess {

    /** Milliseconds between two calls of the listener. */
    private static final int DELAY = 100;

    private final Timer timer;

    public DefaultSwingerTimer(final ActionListener _listener) {
        // javax.swing.Timer fires on the event thread, so the listener may touch components; it
        // repeats every DELAY until stop().
        timer = new Timer(DELAY, _listener);
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
    }

}

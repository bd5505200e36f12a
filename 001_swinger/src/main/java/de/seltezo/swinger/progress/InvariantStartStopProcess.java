/*
 * Counts nested start and stop calls around a wrapped StartStopProcess, all under the instance
 * lock. Only the start that takes the count from 0 to 1 starts it, and only the stop that brings
 * it back to 0 stops it. For example, start, start, stop, stop starts it once and stops it once.
 */
package de.seltezo.swinger.progress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InvariantStartStopProcess implements StartStopProcess {

    private static final Logger log = LoggerFactory.getLogger(InvariantStartStopProcess.class);

    private int counter = 0;

    private StartStopProcess timer;

    public InvariantStartStopProcess(final StartStopProcess _timer) {
        this.timer  = _timer;
    }

    public final synchronized int getCounter() {
        return counter;
    }

    public final synchronized void start() {
        counter++;

        if (counter == 1) {
            timer.start();
            log.debug("InvariantStartStopProcess was started!");
        }
    }

    public final synchronized void stop() {
        boolean decrement = false;

        // A stop at count zero is ignored, so the count never goes negative and the wrapped
        // process is not stopped twice.
        if (counter > 0) {
            counter--;
            decrement = true;
        }

        if (counter == 0 && decrement) {
            timer.stop();
            log.debug("InvariantStartStopProcess was stopped!");
        }
    }

}

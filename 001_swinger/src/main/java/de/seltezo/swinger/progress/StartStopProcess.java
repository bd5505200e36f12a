/*
 * Something that can be switched on and off; InvariantStartStopProcess counts calls around one.
 */
package de.seltezo.swinger.progress;

public interface StartStopProcess {

    void start();

    void stop();

}

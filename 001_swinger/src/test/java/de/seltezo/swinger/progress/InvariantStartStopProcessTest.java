/*
 * Checks that InvariantStartStopProcess counts nested start and stop calls and passes only the
 * outermost pair on to the wrapped process.
 */
package de.seltezo.swinger.progress;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InvariantStartStopProcessTest {

    @Test
    public void nestedStartsAndStopsReachTheWrappedProcessOnceEach() {
        final List<String> calls = new ArrayList<String>();
        final InvariantStartStopProcess process = new InvariantStartStopProcess(new StartStopProcess() {
            public void start() {
                calls.add("start");
            }

            public void stop() {
                calls.add("stop");
            }
        });

        process.start();
        process.start();
        // The counter goes from 2 to 1, so the process is still running and no stop reaches the
        // wrapped one.
        process.stop();
        assertEquals(Arrays.asList("start"), calls);
        process.stop();
        // A stop at counter 0 reaches nothing and leaves the counter at 0, not at -1.
        process.stop();

        assertEquals(Arrays.asList("start", "stop"), calls);
        assertEquals(0, process.getCounter());
    }

}

/*
 * Mutable ProcessStatus that keeps progress bounds, the current value and a message. Each setter
 * stores its argument without a range check, so min, max and current are only as consistent as the
 * caller makes them.
 */
package de.seltezo.swinger.progress;

public class DefaultProcessStatus implements ProcessStatus {

    /**
     * True by default, so ProgressBarRenderer shows a fresh status as an animated bar and ignores
     * min, max and current until this is set to false.
     */
    private boolean indeterminate = true;

    private int max;

    private int min;

    private int current;

    private String message;

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setIndeterminate(final boolean value) {
        indeterminate = value;
    }

    public int getMax() {
        return max;
    }

    public void setMax(final int value) {
        max = value;
    }

    public int getMin() {
        return min;
    }

    public void setMin(final int value) {
        min = value;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(final int value) {
        current = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String msg) {
        this.message = msg;
    }

}

package de.seltezo.swinger.common;

import javax.swing.SwingUtilities;

/**
 * Verwendung:
 * 
 * <code><pre>
 * public static void main(String[] args) {
 *      SwingApplication.launch(MyApp.class, args);
 * }
 * </pre></code>
 * 
 */
public abstract class SwingApplication {

    /**
     * Called, during construction, before startup. Specializations can
     * override, for example to customize L&amp;F defauls. By default, this
     * method does nothing.
     */
    protected void init() {
        // Do nothing.
    }

    /**
     * Override this method to define what should happen when the application is
     * launched. Implementations, for example, parse the command line arguments,
     * startup a welcome dialog, start mutlithreaded services, load resources
     * and open the application's main frame.
     * 
     * @param args
     *            the command line arguments
     */
    protected abstract void startup(String[] args);

    /**
     * Launches an application -- creates an instance of the given application
     * class and calls its <code>init()</code> and <code>startup()</code>
     * methods.
     * 
     * @param clazz
     *            an <code>Application</code> subclass
     */
    public static void launch(final Class<? extends SwingApplication> clazz, final String[] args) {
        try {
            // The class needs an accessible no-argument constructor. Otherwise the reflective
            // failure is rethrown unchecked.
            final SwingApplication sa = clazz.newInstance();
            // init runs on the calling thread, before any Swing work is queued.
            sa.init();
            // startup runs later on the event dispatch thread, so launch returns before startup
            // begins.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    sa.startup(args);
                }
            });
        } catch (InstantiationException ex) {
            throw new RuntimeException(ex);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

}

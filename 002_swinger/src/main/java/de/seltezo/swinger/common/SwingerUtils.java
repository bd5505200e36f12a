/*
 * Static helpers for tooltip registration and for sizing a component to a fraction of the screen
 * while centring it.
 */
package de.seltezo.swinger.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * Hilfsklasse für Swinger.
 * 
 */
public final class SwingerUtils {

    protected SwingerUtils() {
        // Nothing to do
    }

    /**
     * Einen Component für ToolTips registieren.
     * 
     * @param component
     *            Ein Component, ein {@link JComponent}.
     */
    public static void registerToolTipComponent(final JComponent component) {
        ToolTipManager.sharedInstance().registerComponent(component);
    }

    public static void centerAndResize(JComponent comp, float rate) {
        Dimension size = optimalSize(comp, rate);
        comp.setSize(size);
        // This overload also sets the preferred size, so layout managers keep the computed size;
        // the Component overload only sets the current size.
        comp.setPreferredSize(size);
    }

    public static void centerAndResize(Component comp, float rate) {
        Dimension size = optimalSize(comp, rate);
        comp.setSize(size);
    }

    /**
     * Besides returning the size, this moves the component so a box of that size is centred on the
     * screen; for a 1920 by 1080 screen and rate 0.8 it returns 1536 by 864 and sets location
     * (192, 108).
     */
    public static Dimension optimalSize(Component comp, float rate) {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

        int width = (int) Math.round(dim.getWidth() * rate);
        int height = (int) Math.round(dim.getHeight() * rate);

        int x = (int) (Math.round(dim.getWidth() - width) / 2);
        int y = (int) (Math.round(dim.getHeight() - height) / 2);

        comp.setLocation(x, y);

        return new Dimension(width, height);
    }

}

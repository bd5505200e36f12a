package de.seltezo.swinger.common;

import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * {@code ActionBinder} liefert Hilfsmethoden zum Verbinden von {@code Action}
 * Instanzen.
 * 
 */
public class ActionBinder {
    
    private static final KeyStroke ENTER = KeyStroke.getKeyStroke(
            KeyEvent.VK_ENTER, 0);

    /**
     * Verbindet eine Schaltflaeche mit einer {@link Action} und einem
     * Tastatur-Shortcut ('ENTER').
     * 
     * @param button
     *            Schaltflaeche
     * @param action
     *            {@link Action}-Instanz
     */
    public static void buttonBinder(AbstractButton button, Action action) {
        button.setAction(action);

        // The ActionMap key and the InputMap value must be the same command string, otherwise
        // Enter resolves to nothing.
        button.getActionMap().put(getActionCommand(action), action);
        // getInputMap() is the focused-component map, so Enter fires only while the button has
        // focus.
        button.getInputMap().put(ENTER, getActionCommand(action));
    }

    /**
     * Ermittelt die {@code ActionCommand} einer {@link Action}-Instanz.
     * 
     * @param action
     *            Eine {@link Action}-Instanz.
     * @return {@code ActionCommand}
     */
    public static String getActionCommand(Action action) {
        // The stored command value must be a String or null.
        return (String) action.getValue(Action.ACTION_COMMAND_KEY);
    }

}

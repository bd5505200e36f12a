package de.seltezo.swinger.command.util;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

/**
 * Hilfsmethoden für Commands.
 */
public final class CommandUtils {

    private CommandUtils() {
        // Nur statische Methoden.
    }

    /**
     * @return The component that has the keyboard focus, or <code>null</code>.
     */
    public static Component findFocusOwner() {
        // The current manager is asked on each call, so the result reflects focus at that moment
        // and is null when nothing here holds it.
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

}

package de.seltezo.swinger.command;

import java.awt.Component;

import org.apache.commons.lang.Validate;

/**
 * Static helper methods for the {@link CommandContainer} and {@link Command}.
 */
public class CommandBindings {

    public static void bind(Command _command) {
        CommandContainer.globalInstance().add(_command);
    }

    public static void bind(Command _command, CommandContainer _commandContainer) {
        _commandContainer.add(_command);
    }

    public static void bind(CommandContainer _commandContainer, Component _component) {
        _commandContainer.setComponent(_component);
    }

    /**
     * Binding goes to the closest container found walking up from the component, or to the global
     * container if none is found.
     */
    public static void bind(Command _command, Component _component) {
        // Sucht den nächsten CommandContainer oberhalb der Komponente.
        // Wird keiner gefunden, so landet das Command im globalen
        // CommandContainer.
        CommandContainer cc = CommandContainer.findNearestCommandContainer(_component);

        if (cc == null) {
            CommandContainer.globalInstance().add(_command);
        } else {
            cc.add(_command);
        }
    }

    /**
     * A command that is not bound anywhere is silently ignored; null throws
     * IllegalArgumentException.
     */
    public static void unbind(Command _command) {
        Validate.isTrue(_command != null);
        if (_command.getCommandContainer() != null) {
            _command.getCommandContainer().remove(_command);
        }
    }

    /**
     * Clears only the global container's commands, but unbinds every component-to-container
     * binding.
     */
    public static void unbind() {
        CommandContainer.unbindAllCommandContainers();
    }

}

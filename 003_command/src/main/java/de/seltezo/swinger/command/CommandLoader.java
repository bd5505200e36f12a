/*
 * Holds process-wide static state: the item store that load fills and the factory Command uses to
 * create Swing components. Each load replaces the whole store. getCommandItem requires a prior
 * load and never returns null, because unknown ids get a placeholder item.
 */
package de.seltezo.swinger.command;

import de.seltezo.swinger.command.factory.ComponentFactory;
import de.seltezo.swinger.command.factory.DefaultComponentFactory;

import java.util.Locale;

public class CommandLoader {

    public static final String COMMAND_NOT_FOUND = "Command not found";

    private static CommandItemStore commandItemStore;
    /**
     * Components created through Command after setComponentFactory use the new factory; components
     * created earlier keep theirs.
     */
    private static ComponentFactory componentFactory =
            new DefaultComponentFactory();

    public static void load(String resourceBundle) {
        // A name without dots is therefore looked up in this class's package.
        load(resourceBundle, CommandLoader.class, Locale.getDefault());
    }

    public static void load(String resourceBundle, Class<?> clazz) {
        load(resourceBundle, clazz, Locale.getDefault());
    }

    public static void load(String resourceBundle, Class<?> clazz, Locale locale) {
        commandItemStore = new CommandItemStore();
        commandItemStore.load(resourceBundle, locale, clazz);
    }

    /**
     * Liefert ein CommandItem oder ein <i>Pseudo-CommandItem</i>, das
     * signalisiert, dass {@link Command} nicht ladbar ist.
     *
     * @param commandId
     *            Die Kommando-ID.
     *
     * @return Ein CommandItem.
     *
     * @see #COMMAND_NOT_FOUND
     */
    public static CommandItem getCommandItem(final String commandId) {

        if (commandItemStore == null) {
            throw new IllegalStateException("Load configuration first!");
        }

        CommandItem ci = commandItemStore.getItem(commandId);
        if (ci == null) {
            ci = createCommandItemNotFoundItem(commandId);
        }
        return ci;
    }

    public static ComponentFactory getComponentFactory() {
        return componentFactory;
    }

    public static void setComponentFactory(ComponentFactory componentFactory) {
        CommandLoader.componentFactory = componentFactory;
    }

    /**
     * For id "open", the placeholder is a non-group item named "Command not found: id='open'".
     * ActionAdapter uses that name as the action command, and Command uses it as the component
     * name.
     */
    private static CommandItem createCommandItemNotFoundItem(String id) {
        StringBuilder sb =
                new StringBuilder(COMMAND_NOT_FOUND).append(": id='").append(
                        id).append("'");

        CommandItem commandItemNotFound = new CommandItem(id, false);
        commandItemNotFound.setName(sb.toString());
        return commandItemNotFound;
    }

}

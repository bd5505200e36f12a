package de.seltezo.swinger.command;

import javax.swing.JMenu;

/**
 * Eine Gruppe von Kommandos aus einem Eintrag <code>group!id@members=a,b</code> der
 * Kommandodatei. Die Gruppe bindet sich selbst an den globalen {@link CommandContainer}; ihr Menü
 * enthält die Menüeinträge der Mitglieder, eine Gruppe als Mitglied ihr Untermenü.
 */
public class CommandGroup extends Command {

    public CommandGroup(String commandId) {
        // The command file must be loaded before any group is created, since the item is looked up
        // by id.
        super(CommandLoader.getCommandItem(commandId));
        // Creating a group binds it to the global container, so a second group with the same id is
        // refused.
        CommandBindings.bind(this);
    }

    /**
     * The members are looked up when the menu is built, so each must be bound by then.
     */
    @Override
    public JMenu createMenu() {
        // The menu's text and mnemonic come from the group's own item.
        JMenu menu = super.createMenu();
        for (String member : getCommandItem().getMembers()) {
            Command command = getCommandContainer().findCommand(member);
            // A nested group adds its whole submenu, built at this moment; any other member adds a
            // single menu item.
            if (command instanceof CommandGroup) {
                menu.add(command.createMenu());
            } else {
                menu.add(command.createMenuItem());
            }
        }
        return menu;
    }

    /**
     * A group has nothing to execute.
     */
    @Override
    public void execute() {
        // Nothing to do.
    }

}

/*
 * When executed, looks up the command with its own id, starting at the container nearest to the
 * current focus owner and continuing through that container's parents, and runs it.
 */
package de.seltezo.swinger.command;

import de.seltezo.swinger.command.util.CommandUtils;

import java.awt.Component;

public class DelegateCommand extends Command {

    protected DelegateCommand(String commandId) {
        super(CommandLoader.getCommandItem(commandId));
    }

    @Override
    public void execute() {
        Component focusOwner = CommandUtils.findFocusOwner();
        CommandContainer commandContainer =
                CommandContainer.findNearestCommandContainer(focusOwner);
        commandContainer.findCommand(getId()).execute();
    }

}

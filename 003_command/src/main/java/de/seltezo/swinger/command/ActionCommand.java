package de.seltezo.swinger.command;

public abstract class ActionCommand extends Command {

    /**
     * An unknown id still builds a command, using the "Command not found" placeholder item.
     */
    protected ActionCommand(String commandId) {
        super(CommandLoader.getCommandItem(commandId));
    }

    /**
     * Implement in subclass to handle the command
     */
    @Override
    public abstract void execute();

}

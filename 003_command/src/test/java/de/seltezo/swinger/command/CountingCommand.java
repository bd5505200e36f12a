package de.seltezo.swinger.command;

/**
 * An application's command: counts how often it is executed.
 */
public class CountingCommand extends ActionCommand {

    /**
     * Starts at zero; each execute call adds one.
     */
    private int executed;

    public CountingCommand(final String _commandId) {
        super(_commandId);
    }

    @Override
    public void execute() {
        executed++;
    }

    public int getExecuted() {
        return executed;
    }

}

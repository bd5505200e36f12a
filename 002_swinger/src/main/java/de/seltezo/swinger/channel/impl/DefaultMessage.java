/*
 * Immutable pair of a command string and an arbitrary payload; isCommand compares the stored
 * command with the argument by exact, case-sensitive String equality, so "save" does not match
 * "Save".
 */
package de.seltezo.swinger.channel.impl;

import de.seltezo.swinger.channel.Message;

public final class DefaultMessage implements Message {

    private final Object data;

    private final String commandKey;

    public DefaultMessage(String _commandKey, Object _data) {
        this.data = _data;
        this.commandKey = _commandKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCommand() {
        return commandKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getData() {
        return data;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isCommand(String command) {
        return commandKey.equals(command);
    }

}

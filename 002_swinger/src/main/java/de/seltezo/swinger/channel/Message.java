package de.seltezo.swinger.channel;

/**
 * A {@code Message} is send over a {@link Channel}.
 * 
 */
public interface Message {

    /** Returns the command for this {@code Message}. */
    String getCommand();
    
    /** Returns the data for this {@code Message}. */
    public Object getData();

    /** Return {@code true} if this {@code Message} is the given command. */
    boolean isCommand(String command);
    
}

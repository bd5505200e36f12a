package de.seltezo.swinger.channel;

/**
 * Listens to a {@link Channel}.
 * 
 */
public interface MessageListener {

    /**
     * Called once per delivered message, including after all veto checks of a vetoable send have
     * passed.
     */
    void receiveMessage(Message message);
    
}

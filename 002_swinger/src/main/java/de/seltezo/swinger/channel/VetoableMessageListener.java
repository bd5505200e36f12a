package de.seltezo.swinger.channel;

/**
 * A {@code VetoableMessageListener} has the chance to deny the send message.
 * Throw a {@link MessageVetoException} and the message will be denied. A
 * {@link MessageVetoException} will be thrown if one of the {@link Channel}'s
 * {@link VetoableMessageListener}s denies the send message.
 * 
 */
public interface VetoableMessageListener extends MessageListener {

    /**
     * Throwing here stops the send before any listener, this one included, receives the message.
     */
    void checkVetoableMessage(Message message) throws MessageVetoException;

}

package de.seltezo.swinger.channel;

/**
 * A {@code Channel} is the transport medium for messages.
 * 
 */
public interface Channel {

    /**
     * Returns the key for this {@code Channel}.
     * 
     * @return A unique identifier for this {@code Channel}.
     */
    String getChannelKey();

    /**
     * Adds a listener for this {@code Channel}.
     * 
     * @param messageListener
     *            The {@link MessageListener} instance.
     */
    void addMessageListener(MessageListener messageListener);

    /**
     * Removes a listener from this {@code Channel}.
     * 
     * @param messageListener
     *            The {@link MessageListener} instance.
     */
    void removeMessageListener(MessageListener messageListener);

    /**
     * Sends a message over the channel.
     * 
     * @param message
     *            The {@link Message}.
     */
    void sendMessage(Message message);

    /**
     * Sends a message over the channel. A {@link MessageVetoException} will be
     * thrown, if not every {@link VetoableMessageListener} has permitted the
     * message.
     * 
     * @param message
     *            The {@link Message}.
     * @throws MessageVetoException
     *             Will be thrown if not every {@link VetoableMessageListener}
     *             has permitted the message.
     */
    void sendVetoableMessage(Message message) throws MessageVetoException;

}

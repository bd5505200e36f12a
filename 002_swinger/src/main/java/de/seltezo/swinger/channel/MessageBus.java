package de.seltezo.swinger.channel;

/**
 * Transport medium for {@link Message}s.
 * 
 */
public interface MessageBus {

    /**
     * Add a new {@link Channel} to this {@code MessageBus}.
     * 
     * @param channel
     *            A {@link Channel} instance.
     * @return The {@link Channel} instance added.
     */
    Channel addChannel(Channel channel);

    /**
     * Removes a {@link Channel} from this {@code MessageBus}.
     * 
     * @param channel
     *            The {@link Channel} instance to remove.
     * @return The {@link Channel} instance removed.
     */
    Channel removeChannel(Channel channel);
    
    /**
     * Returns a {@link Channel} with the given identifier or {@code null}.
     * 
     * @param channelKey
     *            The unique key a {@link Channel}.
     * @return A {@link Channel} instance or {@code null}.
     */
    Channel getChannel(String channelKey);

}

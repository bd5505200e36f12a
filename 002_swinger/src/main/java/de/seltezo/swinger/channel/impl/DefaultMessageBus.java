/*
 * Registry of channels keyed by each channel's own key, with adding and removing both checked
 * against that key.
 */
package de.seltezo.swinger.channel.impl;

import de.seltezo.swinger.channel.Channel;
import de.seltezo.swinger.channel.MessageBus;

import java.util.HashMap;
import java.util.Map;

public final class DefaultMessageBus implements MessageBus {

    private Map<String, Channel> channels;

    public DefaultMessageBus() {
        channels = new HashMap<String, Channel>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Channel addChannel(Channel _channel) {
        // Adding a second channel under an existing key throws IllegalArgumentException and keeps
        // the first one registered.
        if (channels.containsKey(_channel.getChannelKey())) {
            throw new IllegalArgumentException("Channel with key '"
                    + _channel.getChannelKey() + "' already added!");
        }
        channels.put(_channel.getChannelKey(), _channel);
        return _channel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Channel getChannel(String channelKey) {
        return channels.get(channelKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Channel removeChannel(Channel _channel) {
        // Removal goes by key, not identity: passing another channel with the same key removes and
        // returns the stored instance, while an unknown key throws instead of returning null.
        if (!channels.containsKey(_channel.getChannelKey())) {
            throw new IllegalArgumentException("Channel with key '"
                    + _channel.getChannelKey() + "' not found!");
        }
        return channels.remove(_channel.getChannelKey());
    }

}

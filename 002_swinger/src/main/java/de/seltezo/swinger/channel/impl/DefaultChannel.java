/*
 * Delivers messages to listeners in the order they were added, kept in one list that both plain
 * and vetoable sends walk. A vetoable send first lets every vetoable listener check the message
 * and only then delivers it to all listeners, vetoable ones included. Channels compare and hash by
 * their key alone.
 */
package de.seltezo.swinger.channel.impl;

import de.seltezo.swinger.channel.Channel;
import de.seltezo.swinger.channel.Message;
import de.seltezo.swinger.channel.MessageListener;
import de.seltezo.swinger.channel.MessageVetoException;
import de.seltezo.swinger.channel.VetoableMessageListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;

public final class DefaultChannel implements Channel {

    private final List<MessageListener> listeners;

    private final String channelKey;

    public DefaultChannel(String _channelKey) {
        // Validate throws IllegalArgumentException for a null, empty or whitespace-only key, so
        // hashCode and equals can rely on a non-null key.
        Validate.isTrue(StringUtils.isNotBlank(_channelKey));
        this.listeners = new ArrayList<MessageListener>();
        this.channelKey = _channelKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getChannelKey() {
        return channelKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addMessageListener(MessageListener messageListener) {
        // The list allows duplicates: a listener added twice gets each message twice, and one
        // remove call drops only one of those entries.
        listeners.add(messageListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeMessageListener(MessageListener messageListener) {
        listeners.remove(messageListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sendMessage(Message message) {
        // Listeners must not add or remove listeners on this channel while being notified, since
        // the list's iterator would then throw ConcurrentModificationException.
        for (MessageListener listener : listeners) {
            listener.receiveMessage(message);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sendVetoableMessage(Message message)
            throws MessageVetoException {
        for (MessageListener listener : listeners) {
            if (listener instanceof VetoableMessageListener) {
                VetoableMessageListener vetoableListener =
                        (VetoableMessageListener) listener;
                // A veto leaves the loop at once, so later listeners are not checked and
                // sendMessage is never reached: no listener receives a vetoed message.
                vetoableListener.checkVetoableMessage(message);
            }
        }
        sendMessage(message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return channelKey.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;

        if (object instanceof DefaultChannel) {
            DefaultChannel dc = (DefaultChannel) object;
            result = this.channelKey.equals(dc.channelKey);
        }

        return result;
    }

}

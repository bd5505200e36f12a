/*
 * Forwards window closing and closed notifications as messages named "windowClosing" and
 * "windowClosed", each carrying the WindowEvent, onto a given channel.
 */
package de.seltezo.swinger.event;

import de.seltezo.swinger.channel.Channel;
import de.seltezo.swinger.channel.MessageVetoException;
import de.seltezo.swinger.channel.impl.DefaultMessage;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class SwingerWindowListener extends WindowAdapter {

    private final Channel applicationWindowChannel;

    public SwingerWindowListener(final Channel _applicationWindowChannel) {
        applicationWindowChannel = _applicationWindowChannel;
    }

    /** {@inheritDoc} */
    @Override
    public void windowClosing(final WindowEvent _event) {
        DefaultMessage message = new DefaultMessage("windowClosing", _event);
        try {
            // Sent as vetoable so receivers may object; the veto is caught here, so windowClosing
            // returns normally either way.
            applicationWindowChannel.sendVetoableMessage(message);
        }
        catch (MessageVetoException ex) {
            // Upps, nothing to do ...
        }
    }

    /** {@inheritDoc} */
    @Override
    public void windowClosed(final WindowEvent _event) {
        DefaultMessage message = new DefaultMessage("windowClosed", _event);
        // Sent as a plain message, with no veto possible.
        applicationWindowChannel.sendMessage(message);
    }

}

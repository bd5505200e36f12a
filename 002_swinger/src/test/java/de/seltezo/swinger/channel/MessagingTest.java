/*
 * Tests the messaging classes. A DefaultMessageBus holds channels by key, and a channel delivers
 * each message to its listeners in the order they were added. A vetoable message that a listener
 * vetoes reaches none of them. A SwingerWindowListener is checked to forward windowClosing as a
 * vetoable message and windowClosed as a plain one, and since all listeners record into one shared
 * list, each test asserts the exact delivery order.
 */
package de.seltezo.swinger.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import de.seltezo.swinger.channel.impl.DefaultChannel;
import de.seltezo.swinger.channel.impl.DefaultMessage;
import de.seltezo.swinger.channel.impl.DefaultMessageBus;
import de.seltezo.swinger.event.SwingerWindowListener;

import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

import org.junit.Test;

public class MessagingTest {

    /**
     * Entries are "name:command" for plain listeners and "vetoing:command" for the vetoing one.
     */
    private final List<String> received = new ArrayList<String>();

    private MessageListener listener(final String _name) {
        return message -> received.add(_name + ":" + message.getCommand());
    }

    /** Vetoes every message whose command is the given one. */
    private VetoableMessageListener vetoing(final String _command) {
        // Throws in checkVetoableMessage only for the given command; any message that gets through
        // is still recorded by receiveMessage.
        return new VetoableMessageListener() {
            public void receiveMessage(final Message message) {
                received.add("vetoing:" + message.getCommand());
            }

            public void checkVetoableMessage(final Message message) throws MessageVetoException {
                if (message.isCommand(_command)) {
                    throw new MessageVetoException(_command);
                }
            }
        };
    }

    @Test
    public void busCarriesChannelsThatDeliverInOrderAndAVetoStopsTheMessage() throws Exception {
        final MessageBus bus = new DefaultMessageBus();
        final Channel channel = bus.addChannel(new DefaultChannel("app"));
        assertSame(channel, bus.getChannel("app"));
        channel.addMessageListener(listener("first"));
        channel.addMessageListener(vetoing("quit"));
        channel.addMessageListener(listener("last"));

        channel.sendMessage(new DefaultMessage("save", null));
        // "open" is vetoable but not vetoed, so it reaches all three listeners just like the plain
        // "save".
        channel.sendVetoableMessage(new DefaultMessage("open", null));
        assertEquals(Arrays.asList("first:save", "vetoing:save", "last:save",
            "first:open", "vetoing:open", "last:open"), received);

        received.clear();
        try {
            // The veto from the second listener leaves received empty, so even "first", which
            // comes before the vetoer, got nothing: every check happens before any delivery.
            channel.sendVetoableMessage(new DefaultMessage("quit", null));
            fail("vetoed");
        } catch (final MessageVetoException expected) {
            assertEquals(Arrays.asList(), received);
        }

        // A new channel with the same name removes the registered one and returns it, so removal
        // goes by key and not by instance.
        assertSame(channel, bus.removeChannel(new DefaultChannel("app")));
        assertNull(bus.getChannel("app"));
    }

    @Test
    public void busRefusesADuplicateKeyAndAnUnknownChannel() {
        final MessageBus bus = new DefaultMessageBus();
        bus.addChannel(new DefaultChannel("app"));
        try {
            bus.addChannel(new DefaultChannel("app"));
            fail("duplicate key");
        } catch (final IllegalArgumentException expected) {
            // refused
        }
        try {
            // Removing a channel whose key was never added throws as well.
            bus.removeChannel(new DefaultChannel("other"));
            fail("unknown channel");
        } catch (final IllegalArgumentException expected) {
            // refused
        }
    }

    @Test
    public void windowListenerForwardsClosingAsVetoableAndClosed() {
        final Channel channel = new DefaultChannel("window");
        channel.addMessageListener(vetoing("windowClosing"));
        final SwingerWindowListener windowListener = new SwingerWindowListener(channel);
        final JFrame frame = new JFrame();

        // The listener vetoes windowClosing here, so only windowClosed, which is sent without a
        // veto, is recorded.
        windowListener.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        windowListener.windowClosed(new WindowEvent(frame, WindowEvent.WINDOW_CLOSED));

        assertEquals(Arrays.asList("vetoing:windowClosed"), received);
        // Even with a plain listener added, the vetoed closing reaches nobody and the list stays
        // unchanged; the test also expects no exception to escape windowClosing.
        channel.addMessageListener(listener("plain"));
        windowListener.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        assertEquals(Arrays.asList("vetoing:windowClosed"), received);
        frame.dispose();
    }

}

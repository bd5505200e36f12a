/*
 * Checked exception a vetoable listener throws to stop a message; the three constructors pass
 * nothing, a text or a cause on to Exception.
 */
package de.seltezo.swinger.channel;

/**
 * Exception for a {@link VetoableMessageListener}.
 * 
 */
public class MessageVetoException extends Exception {

    /** Serial */
    private static final long serialVersionUID = -7180043542606304922L;

    public MessageVetoException() {
        super();
    }

    public MessageVetoException(String message) {
        super(message);
    }

    public MessageVetoException(Exception ex) {
        super(ex);
    }

}

package de.seltezo.swinger.dialog.model;

/**
 * Adds a detail text to the message model, reported under its own property name.
 */
public class DetailMessageDialogModel extends MessageDialogModel {

    public static final String PROPERTY_DETAILMESSAGE = "detailMessage";

    /**
     * Detaillierter Nachrichtentext. Dieser Text kann ueber eine
     * '(Detail-)Open-Aktion' im Dialog angezeigt bzw. ausgeblendet werden.
     */
    private String detailMessage;

    /**
     * Getter.
     * @see #detailMessage
     */
    public final String getDetailMessage() {
        return this.detailMessage;
    }

    /**
     * Setter.
     * @see #detailMessage
     */
    public final void setDetailMessage(final String aMessage) {
        final Object oldVal = this.detailMessage;
        this.detailMessage = aMessage;
        // PropertyChangeSupport fires nothing when old and new are equal and not null, so setting
        // the same text twice notifies listeners only once.
        this.pcs.firePropertyChange(PROPERTY_DETAILMESSAGE, oldVal, aMessage);
    }

}

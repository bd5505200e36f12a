/*
 * Adds type, title and message to the dialog model; each setter stores the new value and then
 * reports old and new value under its own property name through the change support pcs inherited
 * from DefaultDialogModel, so views listening for that name can update.
 */
package de.seltezo.swinger.dialog.model;

import de.seltezo.swinger.dialog.DefaultDialogModel;
import de.seltezo.swinger.dialog.DialogEnum;

public class MessageDialogModel extends DefaultDialogModel {

    public static final String PROPERTY_TYPE = "type";

    private DialogEnum type;

    public static final String PROPERTY_TITLE = "title";

    /** Titel des Dialoges. */
    private String title;

    public static final String PROPERTY_MESSAGE = "message";

    /** Nachrichtentext des Dialoges. */
    private String message;

    /**
     * Getter.
     * @see #type
     */
    public final DialogEnum getType() {
        return this.type;
    }

    /**
     * Setter.
     * @see #type
     */
    public final void setType(final DialogEnum aType) {
        final Object oldVal = this.type;
        this.type = aType;
        // The old value is captured before the assignment, and firing after the field is set lets
        // a listener that calls getType back see the new value.
        this.pcs.firePropertyChange(PROPERTY_TYPE, oldVal, aType);
    }

    /**
     * Getter.
     * @see #title
     */
    public final String getTitle() {
        return this.title;
    }

    /**
     * Setter.
     * @see #title
     */
    public final void setTitle(final String aTitle) {
        final Object oldVal = this.title;
        this.title = aTitle;
        this.pcs.firePropertyChange(PROPERTY_TITLE, oldVal, aTitle);
    }

    /**
     * Getter.
     * @see #message
     */
    public final String getMessage() {
        return this.message;
    }

    /**
     * Setter.
     * @see #message
     */
    public final void setMessage(final String aContent) {
        final Object oldVal = this.message;
        this.message = aContent;
        // Same order as for type and title: capture, assign, then notify under PROPERTY_MESSAGE.
        this.pcs.firePropertyChange(PROPERTY_MESSAGE, oldVal, aContent);
    }

}

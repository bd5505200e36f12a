package de.seltezo.swinger.dialog.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ImageIcon;

/**
 * Bean holding header text, header detail and icon; every setter reports the change to the
 * registered listeners.
 */
public class DialogHeaderModel {

    /**
     * Protected so that subclasses can fire their own property changes through the same listener
     * list.
     */
    protected final PropertyChangeSupport pcs =
        new PropertyChangeSupport(this);

    public static final String PROPERTY_HEADER = "header";

    /** Der Dialog Header. */
    private String header;

    public static final String PROPERTY_HEADER_DETAIL = "headerDetail";

    /** Details zum Dialog Header. */
    private String headerDetail;

    public static final String PROPERTY_ICON = "icon";

    /** Icon fuer den Header. */
    private ImageIcon icon;

    /**
     * Getter.
     * @see #header
     */
    public final String getHeader() {
        return this.header;
    }

    /**
     * Setter.
     * @see #header
     */
    public final void setHeader(final String aHeader) {
        final Object oldVal = this.header;
        this.header = aHeader;
        // An event is fired only when the value really changes; null to null also counts as no
        // change.
        this.pcs.firePropertyChange(PROPERTY_HEADER, oldVal, aHeader);
    }

    /**
     * Getter.
     * @see #headerDetail
     */
    public final String getHeaderDetail() {
        return this.headerDetail;
    }

    /**
     * Setter.
     * @see #headerDetail
     */
    public final void setHeaderDetail(final String aDetail) {
        final Object oldValue = this.headerDetail;
        this.headerDetail = aDetail;
        // Listeners registered for PROPERTY_HEADER_DETAIL receive only this change, not the header
        // changes.
        this.pcs.firePropertyChange(PROPERTY_HEADER_DETAIL, oldValue, aDetail);
    }

    /**
     * Getter.
     * @see #icon
     */
    public final ImageIcon getIcon() {
        return this.icon;
    }

    /**
     * Setter.
     * @see #icon
     */
    public final void setIcon(final ImageIcon aIcon) {
        final Object oldVal = this.icon;
        this.icon = aIcon;
        // ImageIcon has no own equals, so only setting the identical instance again is treated as
        // no change.
        this.pcs.firePropertyChange(PROPERTY_ICON, oldVal, aIcon);
    }

    /**
     * Ueber dieses Property kann ein neuer PropertyChangeListener registriert
     * werden.
     *
     * @param aPcl
     *            PropertyChangeListener.
     */
    public final void addPropertyChangeListener(final PropertyChangeListener aPcl) {
        this.pcs.addPropertyChangeListener(aPcl);
    }

    /**
     * Ueber dieses Property kann ein neuer {@link PropertyChangeListener}
     * für einen bestimmten Propertynamen registriert werden.
     *
     * @param propertyName
     *          Name der Property.
     * @param pcl
     *          {@link PropertyChangeListener}.
     */
    public final void addPropertyChangeListener(
               final String propertyName,
               final PropertyChangeListener pcl) {
        // The listener is called only for the given property name, for example PROPERTY_ICON.
        this.pcs.addPropertyChangeListener(propertyName, pcl);
    }

    /**
     * Mit diesem Property können {@link PropertyChangeListener} entfernet
     * werden.
     *
     * @param pcl
     *          {@link PropertyChangeListener}.
     */
    public final void removePropertyChangeListener(final PropertyChangeListener pcl) {
        // This removes listeners registered without a name only; named registrations need the
        // two-argument variant.
        this.pcs.removePropertyChangeListener(pcl);
    }

    /**
     * Mit diesem Property können {@link PropertyChangeListener} entfernet
     * werden.
     *
     * @param propertyName
     *          Name der Property.
     * @param pcl
     *          {@link PropertyChangeListener}.
     */
    public final void removePropertyChangeListener(
            final String propertyName,
            final PropertyChangeListener pcl) {
        // The name must match the one used when registering, otherwise nothing is removed.
        this.pcs.removePropertyChangeListener(propertyName, pcl);
    }

}

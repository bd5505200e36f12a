package de.seltezo.swinger.dialog;

import de.seltezo.swinger.dialog.model.DialogModel;

/**
 * Alle Dialoge des Framework implementieren dieses Interface.
 *
 */
public interface SwingerDialog {

    /**
     * Liefert für einen Dialog das Model.
     * 
     * @return das Model des Dialogs
     */
    DialogModel getDialogModel();

    /**
     * Mache einen Dialog sichtbar bzw. unsichtbar.
     *
     * @param visible <tt>true</tt>, der Dialog wird angezeigt, <tt>false</tt>
     *            versteckt den Dialog.
     *
     * @see java.awt.Component#setVisible(boolean)
     */
    public void setVisible(boolean visible);

}

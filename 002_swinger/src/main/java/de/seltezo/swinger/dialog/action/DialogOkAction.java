/*
 * Ok button action for a SwingerDialog: it stores 100 in the dialog model, a different value from
 * the 200 written by DialogAbortAction, and then hides the dialog.
 */
package de.seltezo.swinger.dialog.action;

import de.awtools.lang.TranslatorFactory;
import de.seltezo.swinger.action.AbstractSwingerAction;
import de.seltezo.swinger.dialog.SwingerDialog;

import java.awt.event.ActionEvent;

/**
 * Ende Aktion.
 */
public class DialogOkAction
        extends AbstractSwingerAction
        implements ActionConst {

    private static final long serialVersionUID = 900485914370987241L;

    /** Action command for the Ok button. */
    public static final String ACTION_COMMAND = DialogOkAction.class.getName();

    /**
     * Translated once at class initialisation from DIALOG_DEFAULT_RESOURCE and reused as the
     * default label.
     */
    private static final String OK =
        TranslatorFactory.defaultInstance().
                getTranslator(DIALOG_DEFAULT_RESOURCE).
                getString(DIALOG_OK);

    private final SwingerDialog dialog;

    /**
     * Konstruktor.
     *
     * @param dialog
     *          Der Dialog, in dem die Action ihre Aktionen ausführen soll.
     */
    public DialogOkAction(final SwingerDialog dialog) {
        this(dialog, OK);
    }

    public DialogOkAction(final SwingerDialog dialog, final String name) {
        super(ACTION_COMMAND, name == null ? OK : name);

        this.dialog = dialog;
    }

    /** {@inheritDoc} */
    public final void actionPerformed(final ActionEvent anActionEvent) {
        // Writing the value before setVisible(false) means the model already holds it when the
        // dialog is hidden.
        this.dialog.getDialogModel().setAction(100);
        this.dialog.setVisible(false);
    }

}

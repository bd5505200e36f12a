/*
 * Abort button action for a SwingerDialog: its label comes from the dialog action resource bundle
 * unless a name is given, and when activated it writes 200 into the dialog's model and then hides
 * the dialog.
 */
package de.seltezo.swinger.dialog.action;

import de.awtools.lang.TranslatorFactory;
import de.seltezo.swinger.action.AbstractSwingerAction;
import de.seltezo.swinger.dialog.SwingerDialog;

import java.awt.event.ActionEvent;

/**
 * Abbruch Aktion.
 */
public class DialogAbortAction extends AbstractSwingerAction implements ActionConst {

    private static final long serialVersionUID = -8846126862891519792L;

    /** Action command for the Abort button. */
    public static final String ACTION_COMMAND = DialogAbortAction.class.getName();

    /**
     * Resolved once when the class loads, from the default translator for DIALOG_DEFAULT_RESOURCE,
     * and shared by every instance.
     */
    private static final String ABORT =
        TranslatorFactory.defaultInstance()
                .getTranslator(DIALOG_DEFAULT_RESOURCE).
                getString(DIALOG_ABORT);

    private final SwingerDialog dialog;

    /**
     * Konstruktor.
     *
     * @param dialog der Dialog dieser Action
     */
    public DialogAbortAction(final SwingerDialog dialog) {
        this(dialog, ABORT);
    }

    public DialogAbortAction(final SwingerDialog dialog, final String name) {
        // A null name falls back to the translated abort label.
        super(ACTION_COMMAND, name == null ? ABORT : name);

        this.dialog = dialog;
    }

    /** {@inheritDoc} */
    public final void actionPerformed(final ActionEvent anActionEvent) {
        // Abbruch im Model vermerken und den Dialog schliessen.
        this.dialog.getDialogModel().setAction(200);
        this.dialog.setVisible(false);
    }

}

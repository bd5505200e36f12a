/*
 * Abstract base for the button that opens a dialog's detail area, mirroring
 * DialogCloseDetailAction: it sets its own action command and translated default label, stores the
 * dialog for subclasses via getDialog, and leaves actionPerformed to them.
 */
package de.seltezo.swinger.dialog.action;

import de.awtools.lang.TranslatorFactory;
import de.seltezo.swinger.action.AbstractSwingerAction;
import de.seltezo.swinger.dialog.SwingerDialog;

import java.awt.event.ActionEvent;

public abstract class DialogOpenDetailAction extends AbstractSwingerAction
        implements ActionConst {

    private static final long serialVersionUID = 7535475150645374480L;

    /** Action command for the Open button. */
    public static final String ACTION_COMMAND =
        DialogOpenDetailAction.class.getName();

    /**
     * Fetched once per class load from the default translator and shared as the fallback label.
     */
    private static final String DETAIL_OPEN =
        TranslatorFactory.defaultInstance()
            .getTranslator(DIALOG_DEFAULT_RESOURCE)
            .getString(DIALOG_DETAIL_OPEN);

    private final SwingerDialog dialog;

    /**
     * Konstruktor. Dieser Constructor verwendet den Standarttext fuer einen
     * 'Open-Button'.
     *
     * @param dialog
     *          Der Dialog, in dem dieser Open-Action durchgefuehrt werden soll.
     */
    public DialogOpenDetailAction(final SwingerDialog dialog) {
        this(dialog, DETAIL_OPEN);
    }

    public DialogOpenDetailAction(final SwingerDialog dialog, final String name) {
        // A label given by the caller wins; null selects DETAIL_OPEN.
        super(ACTION_COMMAND, name == null ? DETAIL_OPEN : name);

        this.dialog = dialog;
    }

    protected final SwingerDialog getDialog() {
        return dialog;
    }

    public abstract void actionPerformed(final ActionEvent anActionEvent);

}

/*
 * Abstract base for a button that closes a dialog's detail area: it fixes the action command and
 * the translated default label and keeps the dialog, while subclasses supply actionPerformed and
 * reach the dialog through getDialog.
 */
package de.seltezo.swinger.dialog.action;

import de.awtools.lang.TranslatorFactory;
import de.seltezo.swinger.action.AbstractSwingerAction;
import de.seltezo.swinger.dialog.SwingerDialog;

import java.awt.event.ActionEvent;

public abstract class DialogCloseDetailAction extends AbstractSwingerAction
        implements ActionConst {

    private static final long serialVersionUID = 7735987372676803331L;

    /** Action command for the Close button. */
    public static final String ACTION_COMMAND = DialogCloseDetailAction.class.getName();

    /**
     * Looked up once at class load from the default translator, so every instance without its own
     * name shows the same text.
     */
    private static final String DETAIL_CLOSE =
        TranslatorFactory.defaultInstance().
        getTranslator(DIALOG_DEFAULT_RESOURCE).
        getString(DIALOG_DETAIL_CLOSE);

    private final SwingerDialog dialog;

    /**
     * Konstruktor.
     *
     * @param dialog
     *          Der Dialog, in dem der Close-Action ihre Aktionen durch-
     *          fuehren soll.
     */
    public DialogCloseDetailAction(final SwingerDialog dialog) {
        this(dialog, DETAIL_CLOSE);
    }

    public DialogCloseDetailAction(final SwingerDialog dialog, final String name) {
        // Passing null as the name yields the translated label.
        super(ACTION_COMMAND, name == null ? DETAIL_CLOSE : name);

        this.dialog = dialog;
    }

    protected final SwingerDialog getDialog() {
        return dialog;
    }

    public abstract void actionPerformed(final ActionEvent anActionEvent);

}

/*
 * Abstract help button action; the no-argument constructor fetches the translated help label on
 * each construction, and subclasses provide the behaviour.
 */
package de.seltezo.swinger.dialog.action;

import de.awtools.lang.TranslatorFactory;
import de.seltezo.swinger.action.AbstractSwingerAction;

public abstract class DialogHelpAction extends AbstractSwingerAction
        implements ActionConst {

    private static final long serialVersionUID = -3050696310949664925L;

    /** Action command for the Help button. */
    public static final String ACTION_COMMAND = DialogHelpAction.class.getName();

    public DialogHelpAction() {
        this(
                TranslatorFactory.defaultInstance()
                .getTranslator(DIALOG_DEFAULT_RESOURCE)
                .getString(DIALOG_HELP)
        );
    }

    public DialogHelpAction(final String name) {
        // Unlike the other dialog actions, a null name is passed on unchanged.
        super(ACTION_COMMAND, name);
    }

}

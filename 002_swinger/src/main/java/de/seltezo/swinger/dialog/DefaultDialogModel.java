package de.seltezo.swinger.dialog;

import de.seltezo.swinger.dialog.model.DialogHeaderModel;
import de.seltezo.swinger.dialog.model.DialogModel;

/**
 * Adds the action code of a {@link DialogModel} to DialogHeaderModel. It is the model type that
 * DialogFactory.createDialog takes.
 */
public class DefaultDialogModel extends DialogHeaderModel implements DialogModel {

    /** Der Code der Aktion, die den Dialog geschlossen hat. */
    private int action;

    /**
     * Getter.
     * @see #action
     */
    public final int getAction() {
        return this.action;
    }

    /**
     * Setter.
     * @see #action
     */
    public final void setAction(final int aAction) {
        final int oldVal = this.action;
        this.action = aAction;
        this.pcs.firePropertyChange(PROPERTY_ACTION, oldVal, aAction);
    }

}

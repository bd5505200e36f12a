package de.seltezo.swinger.dialog;

import de.seltezo.swinger.dialog.model.DialogHeaderModel;

/**
 * Adds nothing to DialogHeaderModel. It is the model type that DialogFactory.createDialog takes.
 */
public class DefaultDialogModel extends DialogHeaderModel {

}

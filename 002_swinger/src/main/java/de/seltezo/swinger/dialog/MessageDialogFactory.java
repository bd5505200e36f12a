/*
 * Builds message dialogs by filling a new model with type, title and message and passing it to a
 * concrete dialog, whose constructor lays it out and packs it. Each call creates its own model and
 * dialog, so nothing is shared between calls.
 */
package de.seltezo.swinger.dialog;

import de.seltezo.swinger.dialog.model.DetailMessageDialogModel;
import de.seltezo.swinger.dialog.model.MessageDialogModel;

/**
 * Hilfsklasse zum Erstellen von <tt>MessageDialogen</tt>.
 */
public class MessageDialogFactory {

	protected MessageDialogFactory() {
		// Empty
	}

	public AbstractMessageDialog buildConfirmationDialog(
			DialogEnum dialogType, String title, String message) {
		final MessageDialogModel model = new MessageDialogModel();
		model.setType(dialogType);
		model.setTitle(title);
		model.setMessage(message);

		return new OkDialog(model);
	}

	/**
	 * Fills the same model as the confirmation dialog but wraps it in an OkAbortDialog, which adds
	 * an abort button.
	 */
	public AbstractMessageDialog buildCancelDialog(DialogEnum dialogType,
			String title, String message) {
		final MessageDialogModel model = new MessageDialogModel();
		model.setType(dialogType);
		model.setTitle(title);
		model.setMessage(message);

		return new OkAbortDialog(model);
	}
	
    /**
     * The details go into a DetailMessageDialogModel; OkDetailDialog keeps them hidden until its
     * detail button is pressed.
     */
    public AbstractMessageDialog buildConfirmationDialog(
            DialogEnum dialogType, String title, String message, String details) {        
        final DetailMessageDialogModel model = new DetailMessageDialogModel();
        model.setType(dialogType);
        model.setTitle(title);
        model.setMessage(message);
        model.setDetailMessage(details);
        
        return new OkDetailDialog(model);
    }
}

/*
 * Binds an AbstractMessageDialog to its MessageDialogModel. The constructor registers a property
 * listener and copies the current title, message and type icon onto the dialog. After that, each
 * title, message or type event updates the matching part of the dialog, and any action event hides
 * it. dispose removes the listener and drops all references.
 */
package de.seltezo.swinger.dialog;

import de.seltezo.swinger.dialog.model.MessageDialogModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;

/**
 * Erzeugt Listener zwischen Dialog und Model.
 *
 * <pre>
 * Adapter / Model               Listener     View
 * -----------------------------------------------
 * "title"       -> Titel          ->          Title
 * "type"        -> Icon           ->          Type
 * "message"     -> Text           ->          MessageText
 * "action"      -> Action         ->          -
 * </pre>
 */
class AbstractMessageDialogAdapter {

  private DialogModelHandler handler;
  private AbstractMessageDialog dialog;
  private MessageDialogModel model;

  public AbstractMessageDialogAdapter(
      final AbstractMessageDialog _dialog,
      final MessageDialogModel _model) {
    
    handler = new DialogModelHandler();
    dialog = _dialog;
    model = _model;
    // The listener is added before the first copy, so changes made after this line are also shown.
    model.addPropertyChangeListener(handler);
    
    dialog.setTitle(model.getTitle());
    dialog.getMessageLabel().setText(model.getMessage());
    dialog.getMessageLogoLabel().setIcon(new ImageIcon(model.getType().getLargeIcon()));
  }

  /**
   * Must be called at most once: a second call would dereference the model field after it was set
   * to null.
   */
  public final void dispose() {
    model.removePropertyChangeListener(handler);
    dialog = null;
    model = null;
    handler = null;
  }

  /**
   * Handler für Events des Models.
   */
  private class DialogModelHandler implements PropertyChangeListener {

    @Override
    public void propertyChange(final PropertyChangeEvent event) {
      if (event.getPropertyName().equals(MessageDialogModel.PROPERTY_TITLE)) {
        // The new value is turned into text with toString, so a null title in the event throws a
        // NullPointerException.
        dialog.setTitle(event.getNewValue().toString());

      } else if (event.getPropertyName()
          .equals(MessageDialogModel.PROPERTY_MESSAGE)) {
        dialog.getMessageLabel().setText(event.getNewValue().toString());

      } else if (event.getPropertyName()
          .equals(MessageDialogModel.PROPERTY_TYPE)) {
        // The event's new value must be a DialogEnum, or the cast fails.
        DialogEnum dialogType = (DialogEnum) event.getNewValue();
        dialog.getMessageLogoLabel().setIcon(new ImageIcon(dialogType.getLargeIcon()));

      } else if (event.getPropertyName()
          .equals(MessageDialogModel.PROPERTY_ACTION)) {
        // Hiding a modal dialog returns control to the code that showed it.
        dialog.setVisible(false);
      }
    }

  }

}

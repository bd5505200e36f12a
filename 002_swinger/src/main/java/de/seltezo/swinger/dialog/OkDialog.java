package de.seltezo.swinger.dialog;

import de.seltezo.swinger.dialog.action.DialogOkAction;
import de.seltezo.swinger.dialog.model.MessageDialogModel;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Ein Dialog mit einem Knopf zum Bestätigen und Schließen.
 *
 */
public final class OkDialog extends AbstractMessageDialog {

    private static final long serialVersionUID = 5098735621535098249L;

    /**
     * Erzeugt einen <tt>OkDialog</tt>.
     * 
     * @param model
     *            Model für die Anzeige im Dialog.
     */
    public OkDialog(MessageDialogModel model) {
        // A null text is passed on to DialogOkAction, which decides the label.
        this(model, null);
    }

    /**
     * Erzeugt einen <tt>OkDialog</tt>.
     * 
     * @param model
     *            Model für die Anzeige im Dialog.
     * @param okButton
     *            Text für den OK Knopf.
     */
    public OkDialog(MessageDialogModel model, String okButton) {
        super(model);
        initButtonPanel(okButton);
        pack();
    }

    @Override
    protected final void initLayout() {
        final Container content = getContentPane();
        content.setLayout(DialogLayout.createMessageDialogLayout());
    }

    private void initButtonPanel(String okButton) {
        final JButton okJButton = new JButton();
        new DialogOkAction(this, okButton).bindAction(okJButton);

        // The button panel is built with one button only, as this dialog has no abort choice.
        final JPanel buttonPanel = DialogFactory.buildButtonPanel(okJButton);
        addButtons(buttonPanel);
    }
}

package de.seltezo.swinger.dialog;

import de.seltezo.swinger.dialog.action.DialogAbortAction;
import de.seltezo.swinger.dialog.action.DialogOkAction;
import de.seltezo.swinger.dialog.model.MessageDialogModel;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Ein Dialog mit zwei Knöpfen: Einer zum Bestätigen und einer zum Abbrechen.
 *
 */
public final class OkAbortDialog extends AbstractMessageDialog {

    private static final long serialVersionUID = -4901650592836690435L;

    /**
     * Erzeugt einen <tt>OkAbortDialog</tt>.
     * 
     * @param model
     *            Model für die Anzeige im Dialog.
     */
    public OkAbortDialog(MessageDialogModel model) {
        // Null button texts are passed on to the actions, which then decide the labels.
        this(model, null, null);
    }

    /**
     * Erzeugt einen <tt>OkAbortDialog</tt>.
     * 
     * @param model
     *            Model für die Anzeige im Dialog.
     * @param okButton
     *            Text für den OK Knopf.
     * @param abortButton
     *            Text für den Abbrechen Knopf.
     */
    public OkAbortDialog(MessageDialogModel model, String okButton,
            String abortButton) {
        // The superclass constructor runs first, so the content pane layout from initLayout must
        // exist before the buttons are added.
        super(model);    

        initButtonPanel(okButton, abortButton);
        // Packs only after the buttons are added so the preferred size includes the button panel.
        pack();
    }

    /**
     * Versteckt den Dialog und gibt seine Ressourcen frei.
     */
    public final void closeDialog() {
        setVisible(false);
        dispose();
    }

    @Override
    protected final void initLayout() {
        final Container content = getContentPane();
        content.setLayout(DialogLayout.createMessageDialogLayout());
    }

    /**
     * Each action is bound to its own button and linked to this dialog so it can act on it when
     * pressed.
     */
    private void initButtonPanel(final String okText, final String abortText) {
        final JButton okButton = new JButton();
        final DialogOkAction okAction = new DialogOkAction(this, okText);
        okAction.bindAction(okButton);

        final JButton abortButton = new JButton();
        final DialogAbortAction abortAction = new DialogAbortAction(this,
                abortText);
        abortAction.bindAction(abortButton);

        final JPanel buttonPanel = DialogFactory.buildButtonPanel(okButton,
                abortButton);

        addButtons(buttonPanel);
    }
}

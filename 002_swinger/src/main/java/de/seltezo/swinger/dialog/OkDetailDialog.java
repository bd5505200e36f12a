package de.seltezo.swinger.dialog;

import com.jgoodies.forms.layout.CellConstraints;

import de.seltezo.swinger.dialog.action.DialogCloseDetailAction;
import de.seltezo.swinger.dialog.action.DialogOkAction;
import de.seltezo.swinger.dialog.action.DialogOpenDetailAction;
import de.seltezo.swinger.dialog.model.DetailMessageDialogModel;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A message dialog with an OK button and a button that toggles a read-only detail text area.
 */
public final class OkDetailDialog extends AbstractMessageDialog {

    private static final long serialVersionUID = -7035384512238239652L;

    private JScrollPane scrollPane;
    private JButton okButton;
    private JButton detailButton;

    private DialogOpenDetailAction openAction;
    private DialogCloseDetailAction closeAction;

    /**
     * Tracks whether the details are shown; starts false so the dialog opens collapsed.
     */
    private boolean enabled = false;

    /**
     * Erzeugt einen {@link OkDetailDialog}.
     * 
     * @param model
     *            Model für die Anzeige im Dialog.
     */
    public OkDetailDialog(DetailMessageDialogModel model) {
        this(null, model, null, null, null);
    }

    /**
     * Erzeugt einen {@link OkDetailDialog}.
     * 
     * @param model
     *            Model für die Anzeige im Dialog.
     * @param okButton
     *            Text für den OK Knopf.
     * @param detailOpenButton
     *            Text für den Details Öffnen Knopf.
     * @param detailCloseButton
     *            Text für den Details Schließen Knopf.
     */
    public OkDetailDialog(DetailMessageDialogModel model, String okButton,
            String detailOpenButton, String detailCloseButton) {
        this(null, model, okButton, detailOpenButton, detailCloseButton);
    }

    /**
     * Erzeugt einen {@link OkDetailDialog}.
     * 
     * @param parent
     *            Der Eltern Dialog.
     * @param model
     *            Model für die Anzeige im Dialog.
     * @param okButton
     *            Text für den OK Knopf.
     * @param detailOpenButton
     *            Text für den Details Öffnen Knopf.
     * @param detailCloseButton
     *            Text für den Details Schließen Knopf.
     */
    public OkDetailDialog(JFrame parent, DetailMessageDialogModel model,
            String okButton, String detailOpenButton, String detailCloseButton) {
        // The detail area is added after the superclass has set up the layout, since it relies on
        // row 6 of the detail layout.
        super(parent, model);

        // Both the scroll pane and the toggle actions must exist before showDetails can run.
        initAddOnComponents(model.getDetailMessage());
        initButtonPanel(okButton, detailOpenButton, detailCloseButton);
        pack();
    }

    protected final void initAddOnComponents(final String details) {
        final Container content = getContentPane();
        final CellConstraints cc = new CellConstraints();

        final JTextArea textarea = new JTextArea();
        textarea.setColumns(20);
        textarea.setRows(7);
        textarea.setText(details);
        textarea.setEditable(false);
        
        scrollPane = new JScrollPane(textarea);
        // Hidden at first; showDetails flips its visibility and repacks.
        scrollPane.setVisible(enabled);

        // Row 6 spans columns 2 to 4 so the details sit under both the icon and the message.
        content.add(scrollPane, cc.xywh(2, 6, 3, 1));
    }

    @Override
    protected final void initLayout() {
        final Container content = getContentPane();
        content.setLayout(DialogLayout.createDetailMessageDialogLayout());
    }

    private void initButtonPanel(String okTxt, String detailOpenTxt,
            String detailCloseTxt) {

        // Both actions are created up front and swapped on the same button, so no new action is
        // built per click.
        openAction = new OpenDetails(this, detailOpenTxt);
        closeAction = new CloseDetails(this, detailCloseTxt);

        final DialogOkAction okAction = new DialogOkAction(this, okTxt);
        okButton = new JButton();
        okAction.bindAction(okButton);

        detailButton = new JButton();
        // The detail button starts with the open action, matching the initial hidden state.
        openAction.bindAction(detailButton);

        final JPanel buttonPanel = DialogFactory.buildButtonPanel(okButton,
                detailButton);

        addButtons(buttonPanel);
    }

    private class OpenDetails extends DialogOpenDetailAction {

        private static final long serialVersionUID = 1173276852530265736L;

        public OpenDetails(SwingerDialog dialog, String name) {
            super(dialog, name);
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // Open and close both call the same toggle; which action is bound decides only the
            // label shown.
            showDetails();
        }
    }

    private class CloseDetails extends DialogCloseDetailAction {

        private static final long serialVersionUID = 6458367441924556399L;

        public CloseDetails(SwingerDialog dialog, String name) {
            super(dialog, name);
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            showDetails();
        }
    }

    /**
     * Blendet die Details ein bzw. aus und tauscht die Aktion des Detail Knopfs.
     */
    private void showDetails() {
        // Every call inverts the state, so the button's action must be swapped in the same step to
        // keep the label consistent.
        enabled = !enabled;
        scrollPane.setVisible(enabled);
        
        if (enabled) {
            detailButton.setAction(closeAction);
        } else {
            detailButton.setAction(openAction);
        }
        
        // Repacks so the dialog grows or shrinks to fit the shown or hidden text area.
        pack();
    }

}

/*
 * Builds a small information dialog showing a given text above a right-aligned button bar with one
 * Ok button; the header texts go into a dialog model handed to DialogFactory together with the
 * panels.
 */
package de.seltezo.swinger.common;

import com.jgoodies.forms.factories.ButtonBarFactory;

import de.seltezo.swinger.action.AbstractSwingerAction;
import de.seltezo.swinger.dialog.DefaultDialogModel;
import de.seltezo.swinger.dialog.DialogFactory;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Information-Dialog.
 * 
 */
public class InfoDialogBuilder {

    public JDialog build(JFrame frame, String text) {
        DefaultDialogModel dm = new DefaultDialogModel();
        dm.setHeader("betoffice");
        dm.setHeaderDetail("Versionsinformationen und Hinweise.");
        dm.setIcon(null);

        JPanel mainPanel = new JPanel();
        mainPanel.add(new JLabel(text));

        // The close action exists before the dialog it must hide, so setDialog below links them
        // afterwards; until that call its dialog field is null.
        CloseAction ca = new CloseAction();
        JPanel buttonBar = ButtonBarFactory.buildRightAlignedBar(new JButton(
                ca));
        JDialog cd = DialogFactory.createDialog(frame, true, dm,
                mainPanel, buttonBar, "140dlu", "70dlu");
        // The window's close control disposes the dialog, whereas the Ok button only hides it.
        cd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        ca.setDialog(cd);

        return cd;
    }

    private class CloseAction extends AbstractSwingerAction {

        /** Serial */
        private static final long serialVersionUID = -1965978670708816976L;

        private JDialog dialog;

        protected CloseAction() {
            // "&Ok" gives the button the text "Ok" and the mnemonic 'O'.
            super("CloseAction", "&Ok");
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.setVisible(false);
        }

        public void setDialog(JDialog dialog) {
            this.dialog = dialog;
        }

    }

}

/*
 * Builds a framed dialog from a DefaultDialogModel, a content panel and a button bar, and checks
 * that its title and header follow the model, including later changes. It then binds a default
 * button and an escape action and checks that Enter and Escape, pressed once the dialog is shown,
 * run them in that order. The second test checks that InfoDialogBuilder shows its text in a label
 * and that the Ok button hides the dialog.
 */
package de.seltezo.swinger.dialog;

import static de.seltezo.swinger.SwingTestSupport.button;
import static de.seltezo.swinger.SwingTestSupport.click;
import static de.seltezo.swinger.SwingTestSupport.find;
import static de.seltezo.swinger.SwingTestSupport.pressKey;
import static de.seltezo.swinger.SwingTestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.seltezo.swinger.common.InfoDialogBuilder;
import de.seltezo.swinger.common.LabeldSeparator;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class DialogFactoryTest {

    @Test
    public void framedDialogHasHeaderPanelSeparatorAndButtonBar() throws Exception {
        final DefaultDialogModel model = new DefaultDialogModel();
        model.setHeader("Save");
        model.setHeaderDetail("Pick a file");
        final JPanel panel = new JPanel();
        // Records each action as it runs, so the final assertion checks both that each one ran and
        // their order.
        final List<String> fired = new ArrayList<String>();
        final JButton ok = new JButton(new AbstractAction("Ok") {
            public void actionPerformed(final ActionEvent e) {
                fired.add("ok");
            }
        });
        final JPanel buttonBar = DialogFactory.buildButtonPanel(ok);

        final JDialog dialog = DialogFactory.createDialog(null, false, model, panel, buttonBar);
        // The dialog title is taken from the model's header.
        assertEquals("Save", dialog.getTitle());
        final DialogHeaderPanel header = find(dialog.getContentPane(), DialogHeaderPanel.class).get(0);
        final JLabel text = find(header, JLabel.class).get(0);
        assertTrue(text.getText().contains("Save") && text.getText().contains("Pick a file"));
        // Set after the dialog exists: the header label must follow the model rather than keep the
        // text it had when built.
        model.setHeader("Open");
        model.setHeaderDetail("Choose one");
        assertTrue(text.getText().contains("Open") && text.getText().contains("Choose one"));
        // Concatenating a null detail would put the literal word "null" into the header, which the
        // assertion rules out.
        model.setHeaderDetail(null);
        assertFalse(text.getText().contains("null"));
        // Exactly one labelled separator is expected in the content pane.
        assertEquals(1, find(dialog.getContentPane(), LabeldSeparator.class).size());
        assertTrue(panel.getParent() == dialog.getContentPane());
        assertTrue(buttonBar.getParent() == dialog.getContentPane());

        // Both keys are later pressed on the content panel rather than on a button, so they reach
        // the actions through these dialog-wide bindings.
        DialogFactory.setupDefaultButton(dialog, ok);
        DialogFactory.setupEscapeAction(dialog, new AbstractAction() {
            public void actionPerformed(final ActionEvent e) {
                fired.add("escape");
            }
        });
        // Shown before the keys are pressed.
        show(dialog);
        pressKey(panel, KeyEvent.VK_ENTER);
        pressKey(panel, KeyEvent.VK_ESCAPE);
        assertEquals(Arrays.asList("ok", "escape"), fired);
        dialog.dispose();
    }

    @Test
    public void infoDialogShowsTheTextAndOkHidesIt() throws Exception {
        final JDialog dialog = new InfoDialogBuilder().build(null, "Version 1.0");
        // OR-accumulates over all labels, so any one label with the exact text is enough.
        boolean shown = false;
        for (final JLabel label : find(dialog.getContentPane(), JLabel.class)) {
            shown |= "Version 1.0".equals(label.getText());
        }
        assertTrue(shown);
        show(dialog);
        click(button(dialog, "Ok"));
        // Only visibility is checked; whether the dialog is also disposed is not.
        assertFalse(dialog.isVisible());
    }

}

/*
 * Builds message dialogs through a MessageDialogFactory and checks that the title, the message and
 * the type's icon follow the MessageDialogModel after the dialog is built. It also checks the
 * buttons: OK, by click or Enter, leaves action 100 and hides the dialog; Cancel leaves 200. An
 * OkAbortDialog can be given its own button texts, and a detail dialog toggles its details area
 * with a button whose text changes.
 */
package de.seltezo.swinger.dialog;

import static de.seltezo.swinger.SwingTestSupport.button;
import static de.seltezo.swinger.SwingTestSupport.click;
import static de.seltezo.swinger.SwingTestSupport.find;
import static de.seltezo.swinger.SwingTestSupport.pressKey;
import static de.seltezo.swinger.SwingTestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.seltezo.swinger.dialog.model.DetailMessageDialogModel;
import de.seltezo.swinger.dialog.model.MessageDialogModel;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

import org.junit.Test;

public class MessageDialogTest {

    /**
     * The empty anonymous body gives the test an instance of MessageDialogFactory to call.
     */
    private final MessageDialogFactory factory = new MessageDialogFactory() { };

    @Test
    public void okDialogFollowsItsModelAndOkLeaves100() throws Exception {
        final AbstractMessageDialog dialog =
            factory.buildConfirmationDialog(DialogEnum.INFO, "Title", "Message");
        assertTrue(dialog instanceof OkDialog);
        assertEquals("Title", dialog.getTitle());
        assertEquals("Message", dialog.getMessageLabel().getText());
        // assertSame requires the logo's ImageIcon to wrap the exact Image object that DialogEnum
        // supplies, not an equal copy.
        assertSame(DialogEnum.INFO.getLargeIcon(),
            ((ImageIcon) dialog.getMessageLogoLabel().getIcon()).getImage());

        final MessageDialogModel model = dialog.getMessageDialogModel();
        // Changing the model after the dialog is built must update its title, message and icon.
        model.setTitle("New title");
        model.setMessage("New message");
        model.setType(DialogEnum.ERROR);
        assertEquals("New title", dialog.getTitle());
        assertEquals("New message", dialog.getMessageLabel().getText());
        assertSame(DialogEnum.ERROR.getLargeIcon(),
            ((ImageIcon) dialog.getMessageLogoLabel().getIcon()).getImage());

        show(dialog);
        // Enter on the focused OK button closes the dialog the same way a click does, leaving
        // action 100.
        pressKey(button(dialog, "OK"), KeyEvent.VK_ENTER);
        assertEquals(100, dialog.getDialogModel().getAction());
        assertFalse(dialog.isVisible());
    }

    @Test
    public void okAbortDialogAbortLeaves200AndTakesGivenTexts() throws Exception {
        final AbstractMessageDialog dialog =
            factory.buildCancelDialog(DialogEnum.WARNING, "Title", "Really?");
        // Only looks up a button with the text OK; nothing is asserted on it.
        button(dialog, "OK");
        show(dialog);
        click(button(dialog, "Cancel"));
        assertEquals(200, dialog.getDialogModel().getAction());
        assertFalse(dialog.isVisible());

        // A second dialog shares the first one's model but replaces the button texts with "Yes"
        // and "No", which the lookups below expect.
        final OkAbortDialog own = new OkAbortDialog(dialog.getMessageDialogModel(), "Yes", "No");
        button(own, "Yes");
        button(own, "No");
    }

    @Test
    public void detailButtonShowsAndHidesTheDetails() throws Exception {
        final AbstractMessageDialog dialog =
            factory.buildConfirmationDialog(DialogEnum.HELP, "Title", "Message", "Details text");
        assertTrue(dialog instanceof OkDetailDialog);
        assertEquals("Details text",
            ((DetailMessageDialogModel) dialog.getMessageDialogModel()).getDetailMessage());
        // The first scroll pane in the content pane is taken as the details area, and it starts
        // hidden.
        final JScrollPane details = find(dialog.getContentPane(), JScrollPane.class).get(0);
        assertFalse(details.isVisible());

        // The toggle's text switches from "Details >>" to "<< Details" while the details are
        // shown; the lookup afterwards shows that hiding restores the first text.
        click(button(dialog, "Details >>"));
        assertTrue(details.isVisible());
        click(button(dialog, "<< Details"));
        assertFalse(details.isVisible());
        button(dialog, "Details >>");

        show(dialog);
        click(button(dialog, "OK"));
        assertEquals(100, dialog.getDialogModel().getAction());
        assertFalse(dialog.isVisible());
    }

}

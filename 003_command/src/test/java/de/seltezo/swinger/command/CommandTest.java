/*
 * Loads the command entries and checks that a CountingCommand builds a button, a menu item and a
 * menu from its entry, each with its own text, mnemonic, name and accelerator. It also checks that
 * clicks run the command, that disabling it disables its components, and how an entry with a
 * broken icon, an unknown id and files with bad keys are handled.
 */
package de.seltezo.swinger.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.junit.Test;

public class CommandTest {

    @Test
    public void commandFromTheFileBuildsButtonMenuItemAndMenu() {
        CommandLoader.load("commands", CommandTest.class);
        final CountingCommand open = new CountingCommand("open");

        // The button and the menu item take different texts and mnemonics from the same entry, and
        // the component name is the id followed by "Command".
        final JButton button = open.createButton();
        assertEquals("Open file", button.getText());
        assertEquals('F', button.getMnemonic());
        assertEquals("openCommand", button.getName());
        assertEquals(16, button.getIcon().getIconWidth());
        final JMenuItem item = open.createMenuItem();
        assertEquals("Open", item.getText());
        assertEquals('O', item.getMnemonic());
        assertEquals(KeyStroke.getKeyStroke("control O"), item.getAccelerator());
        final JMenu menu = open.createMenu();
        assertEquals("Open", menu.getText());

        final CountingCommand save = new CountingCommand("save");
        assertEquals("Save as...", save.createMenuItem().getText());
        assertEquals("Save", save.createButton().getText());
        // The action command key follows the same scheme of id plus "Command".
        assertEquals("saveCommand", save.getActionAdapter().getValue(Action.ACTION_COMMAND_KEY));

        // One click on the button and one on the menu item both run the same command, so the count
        // is 2.
        button.doClick();
        item.doClick();
        assertEquals(2, open.getExecuted());

        // Disabling reaches every component built so far and also any built afterwards.
        open.setEnabled(false);
        assertFalse(button.isEnabled());
        assertFalse(item.isEnabled());
        assertFalse(menu.isEnabled());
        assertFalse("a later component starts disabled", open.createButton().isEnabled());

        // The entry "broken" has an icon that cannot be loaded, which leaves both the button's
        // icon and the LARGE_ICON value null.
        final JButton broken = new CountingCommand("broken").createButton();
        assertNull("a missing or unreadable icon leaves the icon unset", broken.getIcon());
        assertNull(broken.getAction().getValue(Command.LARGE_ICON));
    }

    @Test
    public void unknownIdGivesTheCommandNotFoundItem() {
        CommandLoader.load("commands", CommandTest.class);
        // An unknown id gives a placeholder item that uses the id as its text and names the
        // missing id.
        final JMenuItem item = new CountingCommand("unknown").createMenuItem();
        assertEquals("unknown", item.getText());
        assertEquals("Command not found: id='unknown'", item.getName());
    }

    @Test
    public void badKeysAreRefused() {
        // Each of these two files holds a key that the loader rejects with IllegalStateException
        // and the same message prefix.
        for (final String file : new String[] {"noproperty", "noface"}) {
            try {
                CommandLoader.load(file, CommandTest.class);
                fail(file);
            } catch (final IllegalStateException expected) {
                assertTrue(expected.getMessage().startsWith("Property command file is not valid!"));
            }
        }
    }

}

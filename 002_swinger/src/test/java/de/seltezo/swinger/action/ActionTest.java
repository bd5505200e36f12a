/*
 * Tests the action classes. A DefaultSwingerAction takes the ampersand out of its name and uses
 * the following letter as its mnemonic. An ActionPool finds actions by command, refuses duplicates
 * and makes placeholders only when it is built to. An ActionGroup turns its actions and separators
 * into a menu and a popup, and one test also fires a bound button through the Enter key binding.
 */
package de.seltezo.swinger.action;

import static de.seltezo.swinger.SwingTestSupport.pressKey;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.junit.Test;

public class ActionTest {

    /**
     * Records the action command of every event the test actions receive, in order.
     */
    private final List<String> fired = new ArrayList<String>();

    private DefaultSwingerAction action(final String _command, final String _name) {
        return new DefaultSwingerAction(e -> fired.add(e.getActionCommand()), _command, _name);
    }

    @Test
    public void actionsFromThePoolBuildMenusAndFireOnEnter() throws Exception {
        final DefaultSwingerAction save = action("save", "&Save");
        // "&Save" gives the name "Save" and the mnemonic 'S', the letter after the ampersand.
        assertEquals("Save", save.getValue(Action.NAME));
        assertEquals(Integer.valueOf('S'), save.getValue(Action.MNEMONIC_KEY));
        assertEquals("save", save.getActionCommand());
        save.actionPerformed(new ActionEvent(this, 0, "save"));
        assertEquals(Arrays.asList("save"), fired);

        // A pool built from a list returns the very same instance when asked by command.
        final ActionPool pool = new ActionPool(Arrays.<Action>asList(save, action("open", "&Open")));
        assertSame(save, pool.getAction("save"));

        final ActionGroup group = new ActionGroup("&File");
        group.addAction(pool.getAction("open"));
        // The separator sits between the two items, so the menu holds Open at index 0, a
        // JSeparator at 1 and Save at 2.
        group.addSeperator();
        group.addAction(save);
        final JMenu menu = group.toJMenu();
        assertEquals("File", menu.getText());
        assertEquals('F', menu.getMnemonic());
        assertEquals("Open", menu.getItem(0).getText());
        assertEquals('O', menu.getItem(0).getMnemonic());
        assertEquals(true, menu.getMenuComponent(1) instanceof JSeparator);
        assertEquals("Save", menu.getItem(2).getText());
        final JPopupMenu popup = group.toJPopupMenu();
        assertEquals(2, popup.getComponentCount());

        final JButton button = new JButton();
        save.bindAction(button);
        assertEquals("Save", button.getText());
        // Enter on the button is routed through Swing's key bindings, and the second "save" in
        // fired shows that the bound action ran.
        pressKey(button, KeyEvent.VK_ENTER);
        assertEquals(Arrays.asList("save", "save"), fired);
    }

    @Test
    public void poolRefusesDuplicatesAndGivesPlaceholdersOnlyWhenBuiltTo() {
        final ActionPool pool = new ActionPool();
        pool.addAction(action("save", "Save"));
        try {
            pool.addAction(action("save", "Save again"));
            fail("a second action with the same command");
        } catch (final IllegalArgumentException expected) {
            // refused
        }
        try {
            pool.getAction("unknown");
            fail("no placeholder without being built to");
        } catch (final IllegalArgumentException expected) {
            // refused
        }

        // Built with true, the pool answers an unknown command with a placeholder named
        // "UNDEFINED: " plus the command, and each call gives a new placeholder rather than a
        // cached one.
        final ActionPool placeholders = new ActionPool(true);
        final Action placeholder = placeholders.getAction("unknown");
        assertEquals("UNDEFINED: unknown", placeholder.getValue(Action.NAME));
        assertNotSame(placeholder, placeholders.getAction("unknown"));
    }

    @Test
    public void groupRefusesTheSameActionTwice() {
        final ActionGroup group = new ActionGroup("Edit");
        final DefaultSwingerAction cut = action("cut", "Cut");
        group.addAction(cut);
        try {
            // Adding the same instance a second time throws and leaves the group with one entry.
            group.addAction(cut);
            fail("the same action twice");
        } catch (final IllegalArgumentException expected) {
            assertEquals(1, group.toJPopupMenu().getComponentCount());
        }
    }

}

/*
 * Tests how commands bind to containers: to the global one, to a given one, or to the container
 * found by walking up from a component. It also tests that a DelegateCommand runs the command
 * bound near the focused component, that an id bound twice is refused, and that group menus need
 * their members bound. Each test loads the command entries first, and all bindings are removed
 * afterwards.
 */
package de.seltezo.swinger.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.KeyboardFocusManager;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CommandBindingsTest {

    /**
     * The global container is a shared singleton, so bindings made in one test would persist into
     * the next without tearDown.
     */
    private final CommandContainer global = CommandContainer.globalInstance();

    @Before
    public void setUp() {
        // Loads the entries before each test, so that the ids used by the CountingCommands have
        // entries.
        CommandLoader.load("commands", CommandBindingsTest.class);
    }

    @After
    public void tearDown() {
        // Without this, the next test's bind of "open" would be refused as a second registration.
        CommandBindings.unbind();
    }

    @Test
    public void commandsBindToContainersAndADelegateRunsTheOneNearTheFocus() throws Exception {
        final CountingCommand open = new CountingCommand("open");
        CommandBindings.bind(open);
        assertSame(open, global.findCommand("open"));

        final CommandContainer editor = new CommandContainer();
        final CountingCommand save = new CountingCommand("save");
        // Bound to the editor only, so the global container does not see it.
        CommandBindings.bind(save, editor);
        assertSame(save, editor.findCommand("save"));
        assertNull(global.findCommand("save"));

        final JPanel panel = new JPanel();
        final JTextField field = new JTextField(10);
        panel.add(field);
        // Attaches the editor to the panel; print, bound to the field inside the panel, lands in
        // the editor. close, bound to a panel with no container above it, lands in the global
        // container.
        CommandBindings.bind(editor, panel);
        final CountingCommand print = new CountingCommand("print");
        CommandBindings.bind(print, field);
        assertSame(print, editor.findCommand("print"));
        final CountingCommand close = new CountingCommand("close");
        CommandBindings.bind(close, new JPanel());
        assertSame(close, global.findCommand("close"));

        final JFrame frame = new JFrame();
        frame.add(panel);
        // Shows the frame and requests focus on the event dispatch thread, and waits until that
        // work has run.
        SwingUtilities.invokeAndWait(() -> {
            frame.pack();
            frame.setVisible(true);
            field.requestFocus();
        });
        // Focus arrives asynchronously, so this polls up to 50 × 100 ms = 5 s; if focus never
        // arrives, the next assertion fails.
        for (int i = 0; i < 50 && KeyboardFocusManager.getCurrentKeyboardFocusManager()
                .getFocusOwner() != field; i++) {
            Thread.sleep(100);
        }
        // Starting from the focused field, the delegate finds "save" in the editor through the
        // panel.
        new DelegateCommand("save") { }.execute();
        assertEquals(1, save.getExecuted());
        frame.dispose();

        // Unbinding removes the command from its container and clears its container reference; the
        // call without arguments then empties the global container.
        CommandBindings.unbind(save);
        assertNull(editor.findCommand("save"));
        assertNull(save.getCommandContainer());
        CommandBindings.unbind();
        assertNull(global.findCommand("open"));
    }

    @Test
    public void aSecondRegistrationOfAnIdIsRefused() {
        // A second command with the id "open" in the same container is refused with
        // IllegalArgumentException.
        CommandBindings.bind(new CountingCommand("open"));
        try {
            CommandBindings.bind(new CountingCommand("open"));
            fail("the same id twice");
        } catch (final IllegalArgumentException expected) {
            // refused
        }
        final CountingCommand save = new CountingCommand("save");
        CommandBindings.bind(save);
        try {
            // A command that is already bound cannot also be bound to another container.
            CommandBindings.bind(save, new CommandContainer());
            fail("bound to another container");
        } catch (final IllegalArgumentException expected) {
            // refused
        }
    }

    @Test
    public void aGroupMenuHoldsItsMembersAndANestedGroupsSubmenu() {
        CommandBindings.bind(new CountingCommand("open"));
        CommandBindings.bind(new CountingCommand("save"));
        // The group binds itself when it is constructed, but its member "recent" is not bound yet,
        // so building the menu fails with IllegalStateException.
        final CommandGroup file = new CommandGroup("file");
        assertSame(file, global.findCommand("file"));
        try {
            file.createMenu();
            fail("the nested group is not created yet");
        } catch (final IllegalStateException expected) {
            assertTrue(expected.getMessage().startsWith("recent is not ready!"));
        }

        // Once "recent" exists, the file menu holds Open, "Save as..." and the Recent submenu,
        // whose first item is Open.
        new CommandGroup("recent");
        final javax.swing.JMenu menu = file.createMenu();
        assertEquals("File", menu.getText());
        assertEquals('F', menu.getMnemonic());
        assertEquals(3, menu.getItemCount());
        assertEquals("Open", menu.getItem(0).getText());
        assertEquals("Save as...", menu.getItem(1).getText());
        final javax.swing.JMenu recent = (javax.swing.JMenu) menu.getItem(2);
        assertEquals("Recent", recent.getText());
        assertEquals("Open", recent.getItem(0).getText());
    }

}

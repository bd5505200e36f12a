package de.seltezo.swinger;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Helpers for the Swing tests: a key press as Swing's key bindings receive it, a dialog shown
 * without blocking the test, and a lookup of components by type or button text.
 */
public final class SwingTestSupport {

    private SwingTestSupport() {
    }

    /** Presses and releases the key with the component as the focus owner. */
    public static void pressKey(final Component _focusOwner, final int _keyCode) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (final int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED}) {
                // Key bindings handle the events directly, so the component needs no real focus.
                // Both press and release are sent, so bindings on either one fire.
                SwingUtilities.processKeyBindings(new KeyEvent(_focusOwner, id,
                    System.currentTimeMillis(), 0, _keyCode, KeyEvent.CHAR_UNDEFINED));
            }
        });
    }

    /** Shows the (possibly modal) dialog from the event thread and waits until it is showing. */
    public static void show(final Dialog _dialog) throws Exception {
        // A modal setVisible blocks until the dialog closes, so it is queued. The test thread
        // polls for up to five seconds (100 times 50 ms).
        SwingUtilities.invokeLater(() -> _dialog.setVisible(true));
        for (int i = 0; i < 100 && !_dialog.isShowing(); i++) {
            Thread.sleep(50);
        }
        // Events queued while the dialog appeared have run before the test goes on.
        SwingUtilities.invokeAndWait(() -> { });
    }

    public static void click(final AbstractButton _button) throws Exception {
        SwingUtilities.invokeAndWait(_button::doClick);
    }

    public static <T extends Component> List<T> find(final Container _container, final Class<T> _type) {
        final List<T> found = new ArrayList<T>();
        for (final Component component : _container.getComponents()) {
            if (_type.isInstance(component)) {
                found.add(_type.cast(component));
            }
            if (component instanceof Container) {
                // The search is depth-first, with a container listed before its children.
                found.addAll(find((Container) component, _type));
            }
        }
        return found;
    }

    public static AbstractButton button(final Container _container, final String _text) {
        for (final AbstractButton button : find(_container, AbstractButton.class)) {
            if (_text.equals(button.getText())) {
                return button;
            }
        }
        // The lookup throws instead of returning null, so a missing button fails right here.
        throw new AssertionError("no button " + _text);
    }

}

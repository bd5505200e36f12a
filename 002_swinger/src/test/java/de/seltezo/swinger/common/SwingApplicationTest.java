/*
 * Checks that SwingApplication.launch runs init off the event thread and startup on it with the
 * given arguments. It also tests a few helpers: centering and sizing a component to a share of the
 * screen, loading an icon, and adding text styles to a JTextPane.
 */
package de.seltezo.swinger.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.seltezo.swinger.dialog.DialogLayout;
import de.seltezo.swinger.icon.IconResources;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;

import org.junit.Test;

public class SwingApplicationTest {

    /**
     * Static because launch gets the App class rather than an instance, so the calls can only be
     * recorded in a shared place; synchronized because init and startup run on different threads.
     */
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    public static class App extends SwingApplication {

        @Override
        protected void init() {
            CALLS.add("init, event thread " + SwingUtilities.isEventDispatchThread());
        }

        @Override
        protected void startup(final String[] args) {
            CALLS.add("startup " + Arrays.toString(args) + ", event thread "
                + SwingUtilities.isEventDispatchThread());
        }
    }

    @Test
    public void launchCallsInitThenStartupOnTheEventThread() throws Exception {
        SwingApplication.launch(App.class, new String[] {"-v"});
        // Flushes the event queue so that a startup queued by launch has run before the check.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(Arrays.asList("init, event thread false", "startup [-v], event thread true"),
            CALLS);
    }

    @Test
    public void helpersSizeComponentsLoadIconsAndAddStyles() {
        final JPanel panel = new JPanel();
        // With factor 0.5 on a screen 1920 pixels wide, the panel becomes 960 wide and sits at x =
        // (1920 - 960) / 2 = 480, with its preferred size set to the same size.
        SwingerUtils.centerAndResize(panel, 0.5f);
        final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        assertEquals(Math.round(screen.width * 0.5f), panel.getWidth());
        assertEquals(panel.getSize(), panel.getPreferredSize());
        assertEquals((screen.width - panel.getWidth()) / 2, panel.getX());

        final ImageIcon icon = IconResources.imageIcon(IconResources.OPEN_16);
        assertEquals(16, icon.getIconWidth());

        final JTextPane textPane = new JTextPane();
        DialogLayout.addStyle(textPane);
        for (final String style : new String[] {DialogLayout.DIALOG_STYLE_REGULAR,
                DialogLayout.DIALOG_STYLE_PARAGRAPH, DialogLayout.DIALOG_STYLE_PARAGRAPH_1}) {
            assertNotNull(style, textPane.getStyle(style));
        }
        // Beyond merely existing, the header style must be bold and the paragraph style must
        // indent 15 points on the left.
        assertTrue(StyleConstants.isBold(textPane.getStyle(DialogLayout.DIALOG_STYLE_HEADER)));
        assertEquals(15f, StyleConstants.getLeftIndent(
            textPane.getStyle(DialogLayout.DIALOG_STYLE_PARAGRAPH)), 0f);
    }

}

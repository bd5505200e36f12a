/*
 * Tests the status bar and the fading label in two ways: by reading the FormLayout constraints of
 * the panel that holds the bar's components, and by painting into offscreen images and counting
 * pixels of one colour. The first test places a main component and two right components, then
 * checks their columns, the separators between them and the corner grip icon. The second paints a
 * FadingLabel with and without text and compares the black pixel counts. The helpers count and
 * paint are shared by both tests.
 */
package de.seltezo.swinger.common;

import static de.seltezo.swinger.SwingTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class SwingerStatusBarTest {

    /** Counts the pixels of the given colour after painting. */
    private static int count(final BufferedImage _image, final Color _colour) {
        int count = 0;
        for (int x = 0; x < _image.getWidth(); x++) {
            for (int y = 0; y < _image.getHeight(); y++) {
                // Compares whole ARGB ints, so alpha must match too: new Color(r, g, b) has alpha
                // 255, and a half-transparent antialiased pixel of the same red, green and blue is
                // not counted.
                count += _image.getRGB(x, y) == _colour.getRGB() ? 1 : 0;
            }
        }
        return count;
    }

    private static BufferedImage paint(final JComponent _component, final int _width, final int _height) {
        final BufferedImage image = new BufferedImage(_width, _height, BufferedImage.TYPE_INT_ARGB);
        // A new component is 0x0, so without setSize it would have no area to paint into and every
        // count would be zero.
        _component.setSize(_width, _height);
        final Graphics2D g = image.createGraphics();
        _component.paint(g);
        g.dispose();
        return image;
    }

    @Test
    public void statusBarLaysOutMainAndRightComponentsWithSeparatorsAndAGrip() {
        final SwingerStatusBar bar = new SwingerStatusBar();
        final JLabel main = new JLabel("Ready");
        final JLabel first = new JLabel("1");
        final JLabel second = new JLabel("2");
        bar.setMainLeftComponent(main);
        bar.addRightComponent(first, 40);
        bar.addRightComponent(second, 30);

        // The main label's parent is the content panel that the bar lays out with FormLayout, so
        // its layout holds the constraints checked below.
        final JPanel content = (JPanel) main.getParent();
        final FormLayout layout = (FormLayout) content.getLayout();
        // Expected columns: main at 2, a separator at 3, the first right component at 4 and the
        // second at 6, out of six columns; only the first separator's column is checked.
        assertEquals(2, layout.getConstraints(main).gridX);
        assertEquals(4, layout.getConstraints(first).gridX);
        assertEquals(6, layout.getConstraints(second).gridX);
        assertEquals(2, find(content, VerticalSeparator.class).size());
        assertEquals(3, layout.getConstraints(find(content, VerticalSeparator.class).get(0)).gridX);
        assertEquals(6, layout.getColumnCount());

        // Takes the first JLabel that find returns from the whole bar as the grip, so this rests
        // on the order in which find visits children.
        final JLabel grip = find(bar, JLabel.class).get(0);
        assertTrue(grip.getIcon() instanceof TriangleSquareWindowsCornerIcon);
        final BufferedImage image = new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = image.createGraphics();
        grip.getIcon().paintIcon(grip, g, 0, 0);
        g.dispose();
        // Six squares of 2x2 pixels give 6 × 4 = 24 pixels in that colour, painted at the origin
        // of a 12x12 image.
        assertEquals("six squares of 2x2 pixels", 24, count(image, new Color(184, 180, 163)));
    }

    @Test
    public void fadingLabelPaintsItsText() {
        // Both labels paint into the same 200x40 area; the blank one must leave no black pixels,
        // and the threshold of 50 for the text leaves room for differences between fonts.
        final int withText = count(paint(new FadingLabel("Swinger"), 200, 40), Color.BLACK);
        final int blank = count(paint(new FadingLabel(), 200, 40), Color.BLACK);
        assertEquals(0, blank);
        assertTrue(withText > 50);
    }

}

/*
 * Border that draws a single line in the given color along the bottom row of the component.
 */
package de.seltezo.swinger.dialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Rahmen des {@link DialogHeaderPanel}: eine Linie in der angegebenen Farbe an der Unterkante.
 */
public class DialogHeaderBorder extends AbstractBorder {

    private static final long serialVersionUID = -2427935066474566128L;

    private final Color color;

    public DialogHeaderBorder(final Color _color) {
        color = _color;
    }

    @Override
    public void paintBorder(final Component c, final Graphics g, final int x, final int y,
            final int width, final int height) {
        g.setColor(color);
        // The line lies on the last row of the border area, y + height - 1, and runs from x to x +
        // width - 1.
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    }

    @Override
    public Insets getBorderInsets(final Component c) {
        // The only inset is 1 pixel at the bottom, which reserves exactly the row painted above so
        // the content is laid out above the line.
        return new Insets(0, 0, 1, 0);
    }

}

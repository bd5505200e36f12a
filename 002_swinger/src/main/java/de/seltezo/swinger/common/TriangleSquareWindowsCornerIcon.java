package de.seltezo.swinger.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Anfasser in der rechten unteren Ecke: kleine Quadrate, zu einem Dreieck gestapelt (unten drei,
 * darüber zwei, oben eines).
 */
public class TriangleSquareWindowsCornerIcon implements Icon {

    private static final Color SQUARE_COLOR = new Color(184, 180, 163);

    private static final Color HIGHLIGHT_COLOR = Color.WHITE;

    private static final int ROWS = 3;

    /** Every square is 2 pixels wide plus a 1 pixel highlight and a 1 pixel gap. */
    private static final int STEP = 4;

    /**
     * Three rows of 4 pixels give a 12 by 12 pixel icon.
     */
    private static final int SIZE = ROWS * STEP;

    public int getIconWidth() {
        return SIZE;
    }

    public int getIconHeight() {
        return SIZE;
    }

    public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        for (int row = 0; row < ROWS; row++) {
            // Row 0 is the top row with one square at the right edge.
            for (int column = ROWS - 1 - row; column < ROWS; column++) {
                final int left = x + column * STEP;
                final int top = y + row * STEP;
                g.setColor(HIGHLIGHT_COLOR);
                // The highlight is painted first and one pixel down and right. The square then
                // covers most of it, leaving a white edge on its right and bottom.
                g.fillRect(left + 1, top + 1, 2, 2);
                g.setColor(SQUARE_COLOR);
                g.fillRect(left, top, 2, 2);
            }
        }
    }

}

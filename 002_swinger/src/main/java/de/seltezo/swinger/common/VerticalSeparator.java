/*
 * Paints two one-pixel vertical lines over the full height, the first color in column 0 and the
 * second in column 1.
 */
package de.seltezo.swinger.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Senkrechter Trenner: eine Linie in der ersten Farbe, rechts daneben eine in der zweiten.
 */
public class VerticalSeparator extends JComponent {

    private static final long serialVersionUID = -6330497186469208542L;

    private final Color leftColor;

    private final Color rightColor;

    public VerticalSeparator(final Color _leftColor, final Color _rightColor) {
        leftColor = _leftColor;
        rightColor = _rightColor;
        // Width 2 matches the two one-pixel columns that paintComponent draws.
        setPreferredSize(new Dimension(2, 1));
    }

    @Override
    protected void paintComponent(final Graphics g) {
        g.setColor(leftColor);
        // getHeight() - 1 is the last pixel row, so each line spans rows 0 to height - 1, for
        // example 0 to 29 for a height of 30.
        g.drawLine(0, 0, 0, getHeight() - 1);
        g.setColor(rightColor);
        g.drawLine(1, 0, 1, getHeight() - 1);
    }

}

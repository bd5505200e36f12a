/*
 * Label that paints itself: after the normal label painting it fills its area with a gradient,
 * outlines it, then draws its text in a large bold font near the bottom-left corner.
 */
package de.seltezo.swinger.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JLabel;

/**
 * Ein {@link FadingLabel}, welches sich selbst rendert.
 */
public class FadingLabel extends JLabel {

    /** Serial */
    private static final long serialVersionUID = 22927928914553036L;

    public FadingLabel() {
        this("");
    }

    public FadingLabel(String text) {
        super(text);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintComponent(final Graphics g) {
        super.paintComponent(g);

        Dimension dim = super.getSize();
        // The rectangle is one pixel smaller than the component in each direction so its outline
        // stays inside the painted area; for 200 by 40 it is 199 by 39.
        Rectangle2D.Double square =
                new Rectangle2D.Double(0, 0, dim.width - 1, dim.height - 1);

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);

        // The gradient runs from the middle of the top edge to the bottom-right corner; points
        // lying before the start along that direction stay plain white.
        g2.setPaint(new GradientPaint(dim.width / 2, 0, Color.WHITE, dim.width,
                dim.height, Color.GRAY));
        // The fill covers everything the superclass painted, so only the text drawn below remains
        // visible.
        g2.fill(square);

        // Panel-Umrandung
        g2.setPaint(Color.GRAY);
        g2.draw(square);

        // Titel des Panels
        g2.setPaint(Color.BLACK);
        g2.setFont(new Font("Verdana", Font.BOLD, 24));
        // The text baseline sits 10 pixels above the bottom edge and 10 pixels from the left, so a
        // 40 pixel tall label puts it at y 30.
        g2.drawString(getText(), 10, dim.height - 10);
    }

}

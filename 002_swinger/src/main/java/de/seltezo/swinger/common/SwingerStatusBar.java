/*
 * Status bar panel with a corner icon on the right and a FormLayout content area in the centre,
 * framed by four lines along the top and three along the bottom. One main component sits in the
 * first content cell; each further component is appended to the right after a separator, with the
 * next column tracked in a counter. Components must be added through the two methods so the grid
 * columns and the counter stay in step.
 */
package de.seltezo.swinger.common;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SwingerStatusBar extends JPanel {

    private static final Color TOP_LINE_1 = new Color(0x9C9A8C);
    private static final Color TOP_LINE_2 = new Color(0xC4C2B7);
    private static final Color TOP_LINE_3 = new Color(0xDAD7C9);
    private static final Color TOP_LINE_4 = new Color(0xE9E7D9);
    private static final Color BOTTOM_LINE_1 = new Color(0xE9E8DA);
    private static final Color BOTTOM_LINE_2 = new Color(0xE9E7D8);
    private static final Color BOTTOM_LINE_3 = new Color(0xDDDDDC);

    /** Serial */
    private static final long serialVersionUID = -4027111130946769618L;

    private static final Color DEFAULT_BACKGROUND_COLOR =
            new Color(236, 233, 216);

    private JPanel contentPanel;

    private FormLayout formLayout;

    /**
     * Column and row of the last placed cell; the main component occupies column 2, row 2, and
     * every right-hand component sits in row 2 as well.
     */
    private int layoutCoordinateX = 2;
    private int layoutCoordinateY = 2;

    public SwingerStatusBar() {
        this(DEFAULT_BACKGROUND_COLOR);
    }

    public SwingerStatusBar(Color backgroundColor) {
        super();

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(10, 23));

        JPanel rightPanel = new JPanel(new BorderLayout());
        rightPanel.add(new JLabel(new TriangleSquareWindowsCornerIcon()),
                BorderLayout.SOUTH);
        rightPanel.setOpaque(false);

        add(rightPanel, BorderLayout.EAST);

        setBackground(backgroundColor);

        contentPanel = new JPanel();
        contentPanel.setOpaque(false);
        formLayout =
                new FormLayout("2dlu, pref:grow",
                        "3dlu, fill:10dlu, 2dlu");
        contentPanel.setLayout(formLayout);
        add(contentPanel, BorderLayout.CENTER);
    }

    public void setMainLeftComponent(JComponent component) {
        contentPanel.add(component, new CellConstraints(2, 2));
    }

    public void addRightComponent(JComponent component, int dialogUnits) {
        // Each call appends a 2dlu column for the separator and a column of the given width; with
        // 60 the first call adds columns 3 and 4, putting the separator at (3, 2) and the
        // component at (4, 2), and a second call uses 5 and 6.
        formLayout.appendColumn(ColumnSpec.decode("2dlu"));
        formLayout.appendColumn(ColumnSpec.decode(dialogUnits + "dlu"));

        // The counter rises by one per appended column so each component lands in the column just
        // created.
        layoutCoordinateX++;
        contentPanel.add(new VerticalSeparator(Color.GRAY, Color.WHITE),
                new CellConstraints(layoutCoordinateX, layoutCoordinateY));

        layoutCoordinateX++;
        contentPanel.add(component, new CellConstraints(layoutCoordinateX,
                layoutCoordinateY));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        // Lines are drawn after the background so they sit on top of it; the top border occupies
        // rows 0 to 3.
        int y = 0;

        // Oberer Rand: vier Linien
        g.setColor(TOP_LINE_1);
        g.drawLine(0, y, getWidth(), y);

        y++;
        g.setColor(TOP_LINE_2);
        g.drawLine(0, y, getWidth(), y);

        y++;
        g.setColor(TOP_LINE_3);
        g.drawLine(0, y, getWidth(), y);

        y++;
        g.setColor(TOP_LINE_4);
        g.drawLine(0, y, getWidth(), y);

        // Unterer Rand: drei Linien
        y = getHeight() - 3;
        // For a 23 pixel tall bar the three bottom lines fall on rows 20, 21 and 22.
        g.setColor(BOTTOM_LINE_1);
        g.drawLine(0, y, getWidth(), y);

        y++;
        g.setColor(BOTTOM_LINE_2);
        g.drawLine(0, y, getWidth(), y);

        y = getHeight() - 1;
        g.setColor(BOTTOM_LINE_3);
        g.drawLine(0, y, getWidth(), y);
    }

}

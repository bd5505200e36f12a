package de.seltezo.swinger.common;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Horizontaler Trenner, bspw. über der Knopfleiste eines Dialogs.
 */
public class LabeldSeparator extends JSeparator {

    private static final long serialVersionUID = 4135432218458224117L;

    public LabeldSeparator() {
        // The orientation is fixed to horizontal; nothing else differs from JSeparator.
        super(SwingConstants.HORIZONTAL);
    }

}

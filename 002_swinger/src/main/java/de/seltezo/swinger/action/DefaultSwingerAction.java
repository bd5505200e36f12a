/*
 * Wraps a plain ActionListener as a named Swing action: the superclass sets name, command and
 * mnemonic from the constructor arguments, and each actionPerformed call is passed unchanged to
 * the listener given at construction.
 */
package de.seltezo.swinger.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DefaultSwingerAction
        extends
            AbstractSwingerAction {

    /** Serial */
    private static final long serialVersionUID = -1300855662536670825L;

    private final ActionListener delegate;

    public DefaultSwingerAction(ActionListener listener, String actionCmd, String name) {
        super(actionCmd, name);
        this.delegate = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        delegate.actionPerformed(event);
    }

}

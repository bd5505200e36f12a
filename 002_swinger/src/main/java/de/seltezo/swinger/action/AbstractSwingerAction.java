package de.seltezo.swinger.action;

import de.seltezo.swinger.common.ActionBinder;
import de.seltezo.swinger.common.MnemonicUtils;

import javax.swing.AbstractAction;
import javax.swing.JButton;

/**
 * Base action whose name may carry a '&' mnemonic marker. The marker is removed from NAME and
 * becomes MNEMONIC_KEY.
 */
public abstract class AbstractSwingerAction
        extends
            AbstractAction {

    /** Serial */
    private static final long serialVersionUID = -3881457641024422596L;

    /**
     * The key {@code LargeIcon} is used to store a "large" icon (for
     * tool bars) that represents this action.
     *
     * @see #getValue
     */
    public static final String LARGE_ICON = "LargeIcon";

    /**
     * Creates a new {@code AbstractSwingerAction} with the specified name and
     * action command String. The name may contain a mnemonic hint. For more
     * details on mnemonics see {@link MnemonicUtils#mnemonic(String)} and
     * {@link MnemonicUtils#removeMnemonic(String)}.
     * 
     * @param actionCmd
     *            A {@link String} for a unique identification of this action.
     * @param name
     *            The name of the action. With mnemonic hint.
     * @see MnemonicUtils#mnemonic(String)
     * @see MnemonicUtils#removeMnemonic(String)
     */
    protected AbstractSwingerAction(String actionCmd, String name) {
        // The mnemonic must be read before the marker is stripped, because removeMnemonic drops
        // the '&' it depends on. Example: "&Ok" gives key 79 ('O') and text "Ok".
        Integer key = MnemonicUtils.mnemonic(name);
        String text = MnemonicUtils.removeMnemonic(name);

        putValue(NAME, text);
        putValue(ACTION_COMMAND_KEY, actionCmd);
        // Without a marker, no MNEMONIC_KEY is set at all.
        if (key != null) {
            putValue(MNEMONIC_KEY, key);
        }
    }

    /**
     * Returns the action command for this {@link Action}.
     * 
     * @return The action command.
     */
    public final String getActionCommand() {
        return ActionBinder.getActionCommand(this);
    }

    /**
     * Adds this {@link Action} to the {@link JButton} as a {@link Action},
     * {@link ActionMap} and a key binding.
     * 
     * @param button
     *            The {@link JButton} to set this {@link Action} for.
     */
    public final void bindAction(JButton button) {
        // Enter triggers this action only while the button has focus.
        ActionBinder.buttonBinder(button, this);
    }

}

package de.seltezo.swinger.action;

import de.seltezo.swinger.common.MnemonicUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * A {@code ActionGroup} is a reusable {@link JMenu}. It creates the menu and
 * calls the action.
 * 
 */
public class ActionGroup {

    /**
     * Verwende ein Attribut vom Typ {@link Character}, damit mit
     * <code>null</code> das Fehlen des Mnemonics angezeigt werden kann.
     */
    private final Character mnemonicKey;

    private final String label;
    private final List<Action> actions;
    
    /**
     * Shared marker for separator positions. It is only ever recognised by its type and is never
     * shown as an action.
     */
    private static final Separator SEPARATOR = new Separator();

    public ActionGroup(String mnemonicLabel) {
        this.actions = new ArrayList<Action>();
        this.mnemonicKey = MnemonicUtils.getMnemonicCharacter(mnemonicLabel);
        this.label = MnemonicUtils.removeMnemonic(mnemonicLabel);
    }

    /**
     * Adds the {@link Action} instance to this group.
     * 
     * @param action
     *            The new {@link Action}.
     * @throws IllegalArgumentException
     *             Will be thrown, if the {@link Action} instance already added.
     */
    public final void addAction(Action action) {
        // The duplicate check relies on Action.equals. Separators bypass it, so a group may hold
        // several of them.
        if (actions.contains(action)) {
            throw new IllegalArgumentException();
        }
        actions.add(action);
    }

    public final void addSeperator() {
        actions.add(SEPARATOR);
    }
    
    /**
     * Creates a {@link JMenu} instance for this {@code ActionGroup}.
     * 
     * @return The {@link JMenu} instance.
     */
    public final JMenu toJMenu() {
        // Each call builds a new menu. The order of addAction and addSeperator calls becomes the
        // menu order.
        JMenu menu = new JMenu();
        menu.setText(this.label);
        if (mnemonicKey != null) {
            menu.setMnemonic(mnemonicKey.charValue());
        }

        for (Action action : actions) {
            if (action instanceof Separator) {
                menu.addSeparator();
            } else {
                // Every menu built from this group reuses the same Action instances, so enabling
                // or renaming one affects all of them.
                menu.add(action);
            }
        }

        return menu;
    }

    /**
     * Popup menus drop separators entirely, and neither the label nor the mnemonic is applied.
     */
    public final JPopupMenu toJPopupMenu() {
        JPopupMenu menu = new JPopupMenu();

        for (Action action : actions) {
            if (!(action instanceof Separator)) {
                menu.add(action);
            }
        }

        return menu;
    }

    private static class Separator extends AbstractAction {

        private static final long serialVersionUID = 4870608711195430462L;

        @Override
        public void actionPerformed(ActionEvent e) {
            // nothing to do!
        }

    }
    
}

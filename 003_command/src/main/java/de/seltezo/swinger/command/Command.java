package de.seltezo.swinger.command;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Ein Command ist eine Aktion, über die eine Menüleiste oder eine Werkzeugleiste
 * angesprochen werden kann. <code>Command</code> kann dann einer GUI-Komponente
 * zugewiesen werden über das {@link CommandContainer}.
 */
public abstract class Command {

    /**
     * Action key for the large icon, set by ActionAdapter when "icon_large" is configured.
     */
    public static final String LARGE_ICON = "LargeIcon";

    private final CommandItem commandItem;
    /**
     * Holds the ActionAdapters created for this command weakly, so an action whose components are
     * discarded is dropped from it.
     */
    private final Set<Action> actions = Collections.newSetFromMap(new WeakHashMap<Action, Boolean>());
    private CommandContainer commandContainer;
    private final String toStringCache;
    private boolean enabled = true;

    /**
     * The item is required, and its id is captured into toStringCache once, at construction.
     */
    protected Command(CommandItem _commandItem) {

        if (_commandItem == null) {
            throw new IllegalArgumentException("commandItem is null!");
        }

        commandItem = _commandItem;
        toStringCache = new StringBuilder("Command: ").append(commandItem.getId()).toString();
    }

    public final String getId() {
        return commandItem.getId();
    }

    public final String getName() {
        return commandItem.getName();
    }

    /**
     * Implement in subclass to handle the command.
     */
    public abstract void execute();

    /**
     * Every call builds a new ActionAdapter with BUTTON face properties, which registers itself
     * with this command.
     */
    public final JButton createButton() {
        JButton button = CommandLoader.getComponentFactory().createButton();
        button.setAction(new ActionAdapter(this, Face.BUTTON));
        button.setName(getCommandItem().getName());
        return button;
    }

    public final JMenuItem createMenuItem() {
        JMenuItem menuItem = CommandLoader.getComponentFactory().createMenuItem();
        menuItem.setAction(new ActionAdapter(this, Face.MENU));
        menuItem.setName(getCommandItem().getName());
        return menuItem;
    }

    /**
     * Unlike the other factory methods this one is not final and may be overridden.
     */
    public JMenu createMenu() {
        JMenu menu = CommandLoader.getComponentFactory().createMenu();
        menu.setAction(new ActionAdapter(this, Face.MENU));
        menu.setName(getCommandItem().getName());
        return menu;
    }

    public final Action getActionAdapter() {
        return getActionAdapter(Face.DEFAULT);
    }

    /**
     * Each call creates and registers a new action, so callers should reuse the result instead of
     * calling again.
     */
    public final Action getActionAdapter(Face _face) {
        return new ActionAdapter(this, _face);
    }

    /**
     * Aktiviert das Kommando und damit auch alle Actions.
     *
     * @param value
     *            falls <code>true</code>.
     */
    public final void setEnabled(boolean value) {
        // Actions created later start in this state, see addAction.
        enabled = value;
        for (Action action : actions) {
            action.setEnabled(value);
        }
    }

    public final CommandItem getCommandItem() {
        return commandItem;
    }

    public final CommandContainer getCommandContainer() {
        return commandContainer;
    }

    final void addAction(Action action) {
        action.setEnabled(enabled);
        actions.add(action);
    }

    /**
     * Throws if the action was never added or has already been removed.
     */
    final void removeAction(Action action) {
        boolean result = actions.remove(action);
        if (!result) {
            throw new IllegalArgumentException("Want to remove unknown action!");
        }
    }

    final Collection<Action> getActions() {
        return actions;
    }

    final void setCommandContainer(CommandContainer _commandContainer) {
        commandContainer = _commandContainer;
    }

    /**
     * Returns a description containing the id of the command.
     *
     * @see #getId()
     */
    @Override
    public String toString() {
        return toStringCache;
    }

}

/*
 * Keeps actions in a map keyed by the string form of each action's command key and hands them out
 * by that key. All constructors chain into the list-and-flag one, which adds list entries through
 * addAction, so a duplicate in the list fails the same way as a later duplicate add. Whether a
 * lookup of an unknown key returns a do-nothing placeholder or throws is fixed by the flag given
 * at construction.
 */
package de.seltezo.swinger.action;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

/**
 * Eine Sammlung von {@link Action}-Instanzen.
 * 
 */
public class ActionPool {

    private final Map<String, Action> actions;
    private final boolean generatePlaceHolders;

    public ActionPool() {
        this(false);
    }

    public ActionPool(boolean _generatePlaceHolders) {
        this(null, _generatePlaceHolders);
    }

    public ActionPool(List<Action> _actions) {
        this(_actions, false);
    }

    public ActionPool(List<Action> _actions, boolean _generatePlaceHolders) {
        this.actions = new HashMap<String, Action>();
        this.generatePlaceHolders = _generatePlaceHolders;

        // A null list leaves the pool empty.
        if (_actions != null) {
            for (Action action : _actions) {
                addAction(action);
            }
        }        
    }

    public final Map<String, Action> getActions() {
        return Collections.unmodifiableMap(actions);
    }

    /**
     * A placeholder is built fresh on every miss and never stored, so two lookups of the same
     * missing id return different instances and getActions never shows them.
     */
    public final Action getAction(String _actionId) {
        if (actions.containsKey(_actionId)) {
            return actions.get(_actionId);
        }

        if (generatePlaceHolders) {
            return new PlaceHolderAction(_actionId);
        }

        throw new IllegalArgumentException(_actionId + " action not found!");
    }

    public final void addAction(Action _action) {
        // The check and the stored key both come from ACTION_COMMAND_KEY, so two different action
        // objects with equal commands collide: the first stays and the second makes this throw.
        if (actions.containsKey(_action.getValue(Action.ACTION_COMMAND_KEY))) {
            StringBuilder sb = new StringBuilder("'");
            sb.append(_action).append("' with commandKey '");
            sb.append(_action.getValue(Action.ACTION_COMMAND_KEY)).append("' ");
            sb.append(" already added!");
            throw new IllegalArgumentException(sb.toString());
        }
        actions.put(_action.getValue(Action.ACTION_COMMAND_KEY).toString(), _action);
    }

    private static final class PlaceHolderAction extends AbstractSwingerAction {

        private static final long serialVersionUID = -6195650183795728687L;

        protected PlaceHolderAction(String name) {
            // The name goes through mnemonic handling, so for id "Save" the visible text is
            // "UNDEFINED: Save"; every placeholder shares the same command
            // "actionPoolPlaceHolderAction".
            super("actionPoolPlaceHolderAction", "UNDEFINED: " + name);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Do nothing
        }
    }

}

/*
 * Holds commands by id in a tree of containers, each of which may be bound to one AWT component.
 * The bindings live in a static store that all containers share. findCommand climbs from a
 * container to its parents. findNearestCommandContainer starts at a component and reports the
 * container bound to it or to a component reached by ComponentTraversal.traverseUp. A command sits
 * in at most one container at a time, and add, remove and removeAll keep the command's back
 * reference to its container in step.
 */
package de.seltezo.swinger.command;

import de.seltezo.swinger.command.util.ComponentTraversal;
import de.seltezo.swinger.command.util.ComponentVisitor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ein <code>CommandContainer</code> verwaltet {@link Command}s und kann
 * einer GUI-Komponente zugeordnet werden.
 */
public final class CommandContainer {

    private final CommandContainer parent;
    private final List<CommandContainer> children = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private Component component;

    public CommandContainer() {
        this(null);
    }

    /**
     * A child enters its parent's children list in its own constructor; the parent link cannot
     * change afterwards.
     */
    public CommandContainer(CommandContainer _parent) {
        parent = _parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /**
     * @param _command Fügt das Kommando dem Container hinzu.
     */
    void add(Command _command) {
        // The id check runs first, so adding the same command twice to one container reports a
        // double register. A command already held by any other container is rejected by the next
        // check.
        if (commands.containsKey(_command.getId())) {
            throw new IllegalArgumentException("Command " + _command
                    + " was already registerd here! Avoid a double register!");
        }

        if (_command.getCommandContainer() != null) {
            throw new IllegalArgumentException("Command " + _command
                    + " was registered to another CommandContainer!");
        }

        if (!commands.containsKey(_command.getId())) {
            commands.put(_command.getId(), _command);
            _command.setCommandContainer(this);
        }
    }

    /**
     * Entfernt das Kommando aus dem Container.
     *
     * @param _command
     *            Das Kommando
     * @return <code>true</code>, falls das Kommando erfolgreich
     *         entfernt wurde.
     */
    boolean remove(Command _command) {
        // The command is removed by id, so whatever command holds that id here is dropped and
        // loses its container reference. The result is false when no command with that id is
        // present.
        boolean isRemoved = false;
        Command removed = commands.remove(_command.getId());
        if (removed != null) {
            isRemoved = true;
            removed.setCommandContainer(null);
        }
        return isRemoved;
    }

    /**
     * Entfernt <b>alle</b> Kommandos aus dem Container.
     */
    void removeAll() {
        // Back references are cleared before the map, so afterwards no removed command still
        // points at this container.
        for (Command removeMe : commands.values()) {
            removeMe.setCommandContainer(null);
        }
        commands.clear();
    }

    /**
     * Liefert die Kommandos als Liste.
     */
    List<Command> getCommands() {
        // The copy shields the map from the caller and stays unchanged by later adds or removes.
        return new ArrayList<>(commands.values());
    }

    /**
     * Sucht ein Kommando.
     *
     * @param commandId
     */
    public Command findCommand(String commandId) {
        // For example, if this container lacks "save" and its parent holds it, the parent's
        // command is returned; the search goes up through every ancestor.
        Command command = commands.get(commandId);
        if (command == null && parent != null) {
            command = parent.findCommand(commandId);
        }

        // Fehlerüberprüfung!
        if (command == null) {
            // When nothing is found, the loaded configuration decides the outcome. A group id
            // throws with a hint to create the group first, and any other id, including unknown
            // ones that get a non-group placeholder item, returns null.
            // CommandLoader.getCommandItem throws if no configuration was loaded.
            CommandItem ci = CommandLoader.getCommandItem(commandId);
            if (ci.isCommandGroup()) {
                throw new IllegalStateException(
                        commandId
                                + " is not ready! Initialise the command group "
                                + "with the id before: "
                                + System.getProperty("line.separator")
                                + "CommandGroup cg = new CommandGroup(\""
                                + commandId
                                + "\");");
            }
        }

        return command;
    }

    /**
     * Passing null unbinds by dropping the current component's store entry. Binding requires three
     * things, checked in this order: this container is not yet bound, the component belongs to no
     * other container, and the store holds no stray entry for this container.
     */
    void setComponent(Component _component) {

        if (_component == null) {
            componentToCommandContainerStore.remove(component);
        } else {
            if (getComponent() != null) {
                throw new IllegalArgumentException("CommandContainer is already bounded!");
            }

            if (componentToCommandContainerStore.getCommandContainer(_component) != null) {
                throw new IllegalArgumentException("Component is already bounded!");
            }

            if (componentToCommandContainerStore.getComponent(this) != null) {
                throw new IllegalStateException("CommandContainer is bounded, but doesn´t contain a component!?");
            }

            componentToCommandContainerStore.put(this, _component);
        }

        component = _component;
    }

    /**
     * @return Retrieve the component.
     */
    Component getComponent() {
        return component;
    }

    /**
     * @return Retrieve the parent.
     */
    CommandContainer getParent() {
        return parent;
    }

    /**
     * @return Retrieve the children
     */
    List<CommandContainer> getChildren() {
        return children;
    }

    private static final CommandContainer globalCommandContainer =
            new CommandContainer();

    /**
     * Retrive the global CommandContainer.
     */
    public static CommandContainer globalInstance() {
        return globalCommandContainer;
    }

    private static final ComponentToCommandContainerStore componentToCommandContainerStore =
            new ComponentToCommandContainerStore();

    /**
     * Unbinds all the component to its CommandContainer.
     */
    static void unbindAllCommandContainers() {
        // Only the global container loses its commands. Every bound container, global or not,
        // loses its component, but other containers keep their commands.
        globalInstance().removeAll();
        componentToCommandContainerStore.clear();
    }

    /**
     * Sucht den nächsten <code>CommandContainer</code> ausgehend vom
     * angegebenen <code>Component</code>.
     *
     * @param _component
     *            Startkomponente für die Suche.
     * @return Den gefundenen <code>CommandContainer</code>. Wenn keiner
     *         gefunden wurde, so wird <code>null</code> geliefert.
     */
    static CommandContainer findNearestCommandContainer(Component _component) {

        FindCommandContainerVisitor visitor = new FindCommandContainerVisitor();
        ComponentTraversal.traverseUp(_component, visitor);

        return visitor.getCommandContainer();
    }

    /**
     * visit stores the container bound to the visited component, or null, and returns whether one
     * was found. getCommandContainer reports the last stored value.
     */
    private static class FindCommandContainerVisitor
    implements ComponentVisitor {

        private CommandContainer commandContainer;

        public CommandContainer getCommandContainer() {
            return commandContainer;
        }

        @Override
        public boolean visit(Component component) {
            commandContainer =
                    CommandContainer.componentToCommandContainerStore.getCommandContainer(component);
            return commandContainer != null;
        }
    }

}

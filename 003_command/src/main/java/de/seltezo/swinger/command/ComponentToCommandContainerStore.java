/*
 * Keeps a one-to-one mapping between components and command containers in a DualHashBidiMap, so
 * the container for a component and the component for a container can both be looked up.
 * CommandContainer.setComponent uses it to add and drop bindings.
 */
package de.seltezo.swinger.command;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections.bidimap.DualHashBidiMap;

class ComponentToCommandContainerStore {

    private final DualHashBidiMap componentsAndCommandContainers =
            new DualHashBidiMap();

    void put(CommandContainer _commandContainer, Component _component) {
        // A bidi map drops an older mapping when the key or the value comes back, which is why
        // setComponent checks both sides before calling put.
        componentsAndCommandContainers.put(_component, _commandContainer);
    }

    Component getComponent(CommandContainer _commandContainer) {
        return (Component) componentsAndCommandContainers.getKey(_commandContainer);
    }

    CommandContainer getCommandContainer(Component _component) {
        return (CommandContainer) componentsAndCommandContainers.get(_component);
    }

    void clear() {
        // Copy, because setComponent(null) removes the entry from the map.
        Collection<?> col = new ArrayList<Object>(componentsAndCommandContainers.values());
        // Each entry is cleared through setComponent(null), so the container's own component field
        // is reset along with the map.
        for (Object value : col) {
            CommandContainer cc = (CommandContainer) value;
            cc.setComponent(null);
        }
    }

    void remove(Component _component) {
        componentsAndCommandContainers.remove(_component);
    }

}

package de.seltezo.swinger.command.util;

import java.awt.Component;

/**
 * Durchläuft die Komponentenhierarchie.
 */
public final class ComponentTraversal {

    private ComponentTraversal() {
        // Nur statische Methoden.
    }

    /**
     * Visits the component, then each parent in turn, until a visit returns true or there is no
     * parent left.
     */
    public static void traverseUp(final Component _component, final ComponentVisitor _visitor) {
        // A null start visits nothing. The start itself is visited first, and the walk ends where
        // getParent returns null.
        Component component = _component;
        while (component != null && !_visitor.visit(component)) {
            component = component.getParent();
        }
    }

}

package de.seltezo.swinger.command.util;

import java.awt.Component;

/**
 * Besucht die Komponenten eines Durchlaufs durch die Komponentenhierarchie.
 */
public interface ComponentVisitor {

    /**
     * @return <code>true</code>, if the search is done; that ends the walk.
     */
    boolean visit(Component component);

}

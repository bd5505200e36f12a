/*
 * Supplies the child objects to show beneath a given node adapter.
 */
package de.seltezo.swinger.widget.tree;

import java.util.List;

public interface TreeChildrenFilter {

    public List<?> getChildren(TreeNodeAdapter adapter);

}

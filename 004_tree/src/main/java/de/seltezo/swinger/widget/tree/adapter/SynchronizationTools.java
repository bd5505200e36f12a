package de.seltezo.swinger.widget.tree.adapter;

import de.seltezo.swinger.widget.tree.TreeNodeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Transformer;

public class SynchronizationTools {

    /**
     * True only when the single child is the loading placeholder. No children, or a placeholder
     * among several children, gives false.
     */
    public static boolean hasPlaceHolderChild(final TreeNodeAdapter tna) {
        if (tna.getChildCount() == 1
                && tna.getChildAt(0) instanceof PlaceHolderIsLoadingNodeAdapter) {
            return true;
        }
        return false;
    }

    /**
     * Maps child nodes to their business objects in the same order. A placeholder child
     * contributes its object, which may be null.
     */
    public static List<?> toList(final List<TreeNodeAdapter> children) {
        Transformer transformer = new TreeNodeAdapterToDtoTransformer();

        List<Object> result = new ArrayList<>();
        result.addAll(CollectionUtils.collect(children, transformer));

        return result;
    }

    /**
     * Removes the placeholder, then every child whose object is not in objects. Matching uses
     * equals() via indexOf. Nodes are removed from treeNodeAdapter, not from
     * currentTreeNodeAdapter.
     */
    public static void removeDiff(final TreeNodeAdapter treeNodeAdapter, final List<?> objects,
            final List<TreeNodeAdapter> currentTreeNodeAdapter) {
        // The lone placeholder is taken off by index 0 before diffing. It stays in
        // currentTreeNodeAdapter, so the loop below checks it again.
        if (currentTreeNodeAdapter.size() == 1
                && currentTreeNodeAdapter.get(0) instanceof PlaceHolderIsLoadingNodeAdapter) {
            treeNodeAdapter.remove(0);
        }

        // Iterate over a copy so removals that change the live child list cannot disturb the
        // iteration.
        List<TreeNodeAdapter> copyCurrentTreeNodeAdapter = new ArrayList<>();
        copyCurrentTreeNodeAdapter.addAll(currentTreeNodeAdapter);

        for (TreeNodeAdapter tna : copyCurrentTreeNodeAdapter) {
            // An object that occurs several times still counts as present. Any index other than -1
            // keeps the node.
            int index = objects.indexOf(tna.getObject());
            if (index == -1) {
                treeNodeAdapter.remove(tna);
            }
        }

    }

    /**
     * Wandelt eine {@link TreeNodeAdapter} in das dazugeh&ouml;rende Objekt um.
     * <p/>
     * Kommt (vermutlich) immer dann zum tragen wenn wir wissen, dass alle
     * Kinder des Knoten entsprechende {@link TreeNodeAdapter TreeNodeAdapters}
     * besitzen.
     */
    private static class TreeNodeAdapterToDtoTransformer implements Transformer {
        /**
         * Wandelt eine {@link TreeNodeAdapter} in das entsprechende
         * Fachobjekt.
         * 
         * @param object
         *            Sollte ein {@link TreeNodeAdapter TreeNodeAdapters}
         *            sein!
         * @return F&uuml;r das TreeNodeAdapter Objekt das dazugeh&ouml;rende
         *         Fachobjekt.
         */
        public Object transform(final Object object) {
            TreeNodeAdapter tna = (TreeNodeAdapter) object;
            return tna.getObject();
        }
    }

}

/*
 * Adapts a Folder to a lazily loading tree node. The constructor stores the name as label and, for
 * a folder with sub folders, inserts only a loading placeholder. The adapter base then gets the
 * folder's live child list from findAllChildren, builds nodes for new children through
 * createTreeNodeAdapter, and has update copy a changed name into the label.
 */
package de.seltezo.swinger.widget.tree;

import de.seltezo.swinger.widget.tree.adapter.AbstractTreeNodeAdapter;
import de.seltezo.swinger.widget.tree.adapter.PlaceHolderIsLoadingNodeAdapter;

import java.util.Comparator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTree;

/**
 * The tests' node adapter over a {@link Folder}, as an application writes it: a folder with sub
 * folders starts with the loading placeholder.
 */
public final class FolderNode extends AbstractTreeNodeAdapter {

    /**
     * Orders siblings by label with String.compareTo, so upper case sorts before lower case and a
     * null label throws.
     */
    static final Comparator<TreeNodeAdapter> BY_LABEL =
        (left, right) -> left.getLabel().compareTo(right.getLabel());

    /**
     * One shared blank 16 by 16 image, so the renderer's icon can be checked by identity.
     */
    static final ImageIcon ICON = new ImageIcon(new java.awt.image.BufferedImage(16, 16, 2));

    private String label;

    public FolderNode(final JTree _tree, final TreeNodeAdapter _parent, final Folder _folder) {
        super(_tree, _parent, _folder, BY_LABEL);
        label = _folder.name;
        if (!_folder.children.isEmpty()) {
            insert(new PlaceHolderIsLoadingNodeAdapter(_tree, this, BY_LABEL));
        }
    }

    @Override
    public TreeNodeAdapter createTreeNodeAdapter(final Object _domainObject) {
        return new FolderNode(getTree(), this, (Folder) _domainObject);
    }

    @Override
    public List<?> findAllChildren() {
        return ((Folder) getObject()).children;
    }

    @Override
    public void update(final Object _object) {
        label = ((Folder) _object).name;
    }

    public String getLabel() {
        return label;
    }

    public String getToolTip() {
        return "Folder " + label;
    }

    public ImageIcon getIcon() {
        return ICON;
    }

    @Override
    public boolean getAllowsChildren() {
        return true;
    }

    public boolean isRoot() {
        return getParent() == null;
    }

}

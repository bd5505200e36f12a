/*
 * Test domain object: a folder with an id, a display name and a mutable list of sub folders, equal
 * and hashed by id alone, so a renamed folder still matches the node made for it.
 */
package de.seltezo.swinger.widget.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tests' domain model: a folder with sub folders, equal by its id.
 */
public final class Folder {

    final String id;

    final String name;

    final List<Folder> children = new ArrayList<Folder>();

    public Folder(final String _id, final String _name, final Folder... _children) {
        id = _id;
        name = _name;
        children.addAll(Arrays.asList(_children));
    }

    public Folder(final String _id, final Folder... _children) {
        // A folder given only an id uses that id as its name.
        this(_id, _id, _children);
    }

    @Override
    public boolean equals(final Object _object) {
        return _object instanceof Folder && ((Folder) _object).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

}

/*
 * Holds one command's configuration parsed from the property file: its id, a name, member ids for
 * groups, and per-face maps of action properties. getProperty tries the asked face first and then
 * DEFAULT. Equality and hash code depend only on the id.
 */
package de.seltezo.swinger.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.ListUtils;

public final class CommandItem {

    private final String id;
    private String name;
    private final List<String> members = new ArrayList<>();
    private final Map<Face, Map<ActionProperty, String>> faces = new HashMap<>();
    private final boolean group;

    CommandItem(String _id, boolean _group) {
        this.id = _id;
        this.group = _group;
        // The TOOLBAR map starts with TEXT mapped to null, so a toolbar text lookup falls back to
        // DEFAULT until a toolbar text is set.
        add(Face.TOOLBAR, ActionProperty.TEXT, null);
    }

    String getId() {
        return id;
    }

    String getName() {
        return name;
    }

    void setName(String _name) {
        name = _name;
    }

    boolean isCommandGroup() {
        return group;
    }

    /**
     * The map for a face is created on first use, and a later value for the same face and property
     * replaces the earlier one.
     */
    void add(Face _face, ActionProperty _actionProperty, String _description) {
        Map<ActionProperty, String> face = faces.get(_face);
        if (face == null) {
            face = new HashMap<>();
        }
        face.put(
                _actionProperty,
                _description);

        faces.put(_face, face);
    }

    void addMembers(String[] _members) {
        for (String s : _members) {
            addMember(s);
        }
    }

    void addMember(String member) {
        // Each member is trimmed, so " save" is stored as "save"; a null entry throws
        // NullPointerException.
        members.add(member.trim());
    }

    String getProperty(ActionProperty _actionProperty) {
        return getProperty(Face.DEFAULT, _actionProperty);
    }

    String getProperty(Face _face, ActionProperty _actionProperty) {
        String property = null;
        Map<ActionProperty, String> properties = null;
        properties = faces.get(_face);
        if (properties != null) {
            property = properties.get(_actionProperty);
        }

        // Wenn kein lokaler Eintrag vorhanden ist, dann verweise auf
        // den Default-Wert.
        if (property == null && _face != Face.DEFAULT) {
            properties = faces.get(Face.DEFAULT);
            if (properties != null) {
                property = properties.get(_actionProperty);
            }
        }
        return property;
    }

    public List<String> getMembers() {
        // The caller gets a read-only view, and members added later show through it.
        return ListUtils.unmodifiableList(members);
    }

    @Override
    public String toString() {
        return id;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object instanceof CommandItem) {
            CommandItem ci = (CommandItem) object;
            result = Objects.equals(ci.getId(), getId());
        }
        return result;
    }

}

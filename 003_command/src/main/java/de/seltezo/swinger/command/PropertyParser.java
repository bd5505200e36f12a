/*
 * Builds CommandItems from property entries whose keys have the form id@setting, where the id may
 * carry a "group!" prefix. The setting "id" sets the name, "face..." sets a face property, and
 * "members" sets the member list. An entry reuses the item already built for its id, so the order
 * of entries does not matter, and an unknown setting only creates the item.
 */
package de.seltezo.swinger.command;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

class PropertyParser {

    private static final String AT_SEPARATOR = "@";
    private static final String GROUP_PREFIX = "group!";

    private Map<String, CommandItem> items = new HashMap<String, CommandItem>();
    private String currentKey;
    private String currentValue;

    private CommandItem atBuilding;

    Map<String, CommandItem> parse(ResourceBundle resourceBundle) {
        HashMap<Object, Object> map = new HashMap<Object, Object>();

        Enumeration<String> enums = resourceBundle.getKeys();
        while (enums.hasMoreElements()) {
            String key = enums.nextElement();
            Object value = resourceBundle.getObject(key);
            map.put(key, value);
        }

        return parse(map);
    }

    Map<String, CommandItem> parse(Map<Object, Object> properties) {
        for (Object key : properties.keySet()) {
            atBuilding = null;

            currentKey = key.toString();
            currentValue = properties.get(key).toString();

            // Keys without "@" and keys with a blank part after it, such as "open@ ", end in
            // IllegalStateException naming the entry.
            String rightToken = parseId(currentKey);

            if (StringUtils.isBlank(rightToken)) {
                throwException();
            }

            if ("id".equals(rightToken)) {
                atBuilding.setName(currentValue);
            } else if (rightToken.startsWith("face")) {
                parseFace(rightToken, currentValue);
            } else if ("members".equals(rightToken)) {
                parseMembers(rightToken, currentValue);
            }

            items.put(atBuilding.getId(), atBuilding);
        }
        return items;
    }

    private String parseId(String key) {
        // Splitting stops at the first "@", so "a@b@c" yields the id "a" and the setting "b@c".
        String[] tokens = StringUtils.split(key, AT_SEPARATOR, 2);
        if (tokens.length != 2) {
            throwException();
        }

        boolean isGroup = false;
        // For example, "group!file@members" makes an item "file" that is a group. The flag only
        // counts when the item is first created, so a "group!" key read after a plain key for the
        // same id does not make it a group.
        if (tokens[0].startsWith(GROUP_PREFIX)) {
            tokens[0] = StringUtils.removeStart(tokens[0], GROUP_PREFIX);
            isGroup = true;
        }

        atBuilding = items.get(tokens[0]);
        if (atBuilding == null) {
            atBuilding = new CommandItem(tokens[0], isGroup);
        }

        return tokens[1];
    }


    private void parseFace(String rightToken, String _value) {
        // For example, "face[menu].icon" becomes face MENU and property ICON; a setting without a
        // dot throws.
        String[] tokens = StringUtils.split(rightToken, ".", 2);
        if (tokens.length == 2) {
            Face face = Face.parse(tokens[0]);
            ActionProperty ap = ActionProperty.parse(tokens[1]);
            atBuilding.add(face, ap, _value);
        } else {
            throwException();
        }
    }

    private void parseMembers(String rightToken, String _value) {
        // StringUtils.split skips empty pieces, so "open,,save" gives two members, and addMember
        // trims each one.
        String[] members = StringUtils.split(_value, ",");
        atBuilding.addMembers(members);
    }

    private void throwException() {
        throw new IllegalStateException("Property command file is not valid! "
                + "The following key-value pair is not correct: '" + currentKey
                + ":" + currentValue + "'.");
    }

}

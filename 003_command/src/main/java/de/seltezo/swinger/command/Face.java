/*
 * Names the targets a command item's properties can be set for, with the key prefix used in the
 * property file. parse returns null for unknown text.
 */
package de.seltezo.swinger.command;

public enum Face {

    DEFAULT("face"),
    BUTTON("face[button]"),
    MENU("face[menu]"),
    TOOLBAR("face[toolbar]");

    private final String text;

    Face(String _text) {
        this.text = _text;
    }

    public String getText() {
        return text;
    }

    static Face parse(String text) {
        Face found = null;
        for (Face face : values()) {
            if (face.getText().equals(text)) {
                found = face;
                break;
            }
        }
        return found;
    }

}

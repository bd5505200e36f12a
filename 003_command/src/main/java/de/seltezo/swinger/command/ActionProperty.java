/*
 * Lists the settings a command item can hold per face, each with the key text that follows the
 * face in the property file. parse maps text back to a constant and returns null for unknown text.
 */
package de.seltezo.swinger.command;

enum ActionProperty {

    TEXT("text"),
    ICON("icon"),
    LARGE_ICON("icon_large"),
    ACCELERATOR("accelerator"),
    DESCRIPTION("description");

    private final String text;

    ActionProperty(String _text) {
        this.text = _text;
    }

    public String getText() {
        return text;
    }

    static ActionProperty parse(String text) {
        ActionProperty found = null;
        for (ActionProperty action : values()) {
            if (action.getText().equals(text)) {
                found = action;
                break;
            }
        }
        return found;
    }

}

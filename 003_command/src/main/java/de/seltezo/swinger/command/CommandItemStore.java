/*
 * Finds a resource bundle of command definitions and keeps the items that PropertyParser builds
 * from it, keyed by id. getItems and getItem return null-based results until load has run.
 */
package de.seltezo.swinger.command;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

class CommandItemStore {

    private Map<String, CommandItem> items;

    void load(String baseName) {
        load(baseName, Locale.getDefault(), getClass());
    }

    void load(String baseName, Locale locale) {
        load(baseName, locale, getClass());
    }

    void load(String baseName, Locale locale, Class<?> clazz) {
        // A name without dots is placed in the given class's package, so "commands" with a class
        // in package a.b becomes "a.b.commands". A dotted name is used as given.
        String[] splitting = StringUtils.split(baseName, ".");
        StringBuilder sb = new StringBuilder();
        if (splitting.length == 1) {
            sb.append(clazz.getPackage().getName());
            sb.append(".").append(splitting[0]);
        } else if (splitting.length >= 1) {
            sb.append(baseName);
        }

        PropertyParser parser = new PropertyParser();

        ResourceBundle resourceBundle = ResourceBundle.getBundle(sb.toString(),
                locale,
                clazz.getClassLoader());

        items = parser.parse(resourceBundle);
    }

    Map<String, CommandItem> getItems() {
        return items;
    }

    CommandItem getItem(String commandId) {
        return items.get(commandId);
    }

}

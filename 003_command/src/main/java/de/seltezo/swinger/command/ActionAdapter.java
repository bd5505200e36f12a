/*
 * Wraps a Command as a Swing Action. The constructor reads the command item's text, accelerator
 * and icon settings for one Face and stores them as Action values. Each lookup falls back to the
 * DEFAULT face when the chosen face has no entry. The adapter then registers with its command, so
 * later setEnabled calls on the command reach it. Firing the action runs the command's execute.
 */
package de.seltezo.swinger.command;

import de.seltezo.swinger.common.MnemonicUtils;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hier wird eine einzelne Aktion implementiert.
 *
 * @see Command
 */
class ActionAdapter extends AbstractAction {

    private final Logger log = LoggerFactory.getLogger(ActionAdapter.class);
    private static final long serialVersionUID = -8152738650621898756L;
    /**
     * Only icon values that begin with this prefix are loaded; any other icon value is ignored.
     */
    private static final String CLASSPATH = "classpath:";

    /** Das Aktionsobjekt */
    private final Command command;

    ActionAdapter(Command _command) {
        this(_command, Face.DEFAULT);
    }

    /**
     * Registration comes last, so the command gets a fully configured action; addAction also
     * copies the command's current enabled state onto it.
     */
    ActionAdapter(Command _command, Face _face) {
        command = _command;

        setDisplay(_face);
        setAccelerator(_face);
        setIcon(_face);

        command.addAction(this);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        command.execute();
    }

    private void setIcon(Face _face) {
        loadIconByClasspath(_face, ActionProperty.ICON);
        loadIconByClasspath(_face, ActionProperty.LARGE_ICON);
    }

    /**
     * ICON is stored under SMALL_ICON and LARGE_ICON under "LargeIcon". For example,
     * "classpath:icons/save.png" becomes the path "icons/save.png", which Class.getResource
     * resolves relative to this class's package because it has no leading slash.
     */
    private void loadIconByClasspath(Face _face, ActionProperty actionProperty) {
        final String iconPath = command.getCommandItem().getProperty(
                _face,
                actionProperty);
        String key = null;
        if (ActionProperty.ICON.equals(actionProperty)) {
            key = SMALL_ICON;
        } else if (ActionProperty.LARGE_ICON.equals(actionProperty)) {
            key = Command.LARGE_ICON;
        }

        // StringUtils.startsWith is null-safe, so an icon property that is not set simply leaves
        // the icon out.
        if (StringUtils.startsWith(iconPath, CLASSPATH)) {
            String path = StringUtils.removeStart(iconPath, CLASSPATH);
            // If the resource cannot be read, loadImage yields null and the icon stays unset.
            final Image image = loadImage(path, getClass());
            if (image != null) {
                putValue(key, new ImageIcon(image));
            }
        }
    }

    private void setAccelerator(Face _face) {
        final CommandItem ci = command.getCommandItem();
        final String acc = ci.getProperty(_face, ActionProperty.ACCELERATOR);
        // A null or blank value sets no accelerator. A set value is handed to
        // KeyStroke.getKeyStroke in its text form, such as "control S".
        if (StringUtils.isNotBlank(acc)) {
            putValue(
                    Action.ACCELERATOR_KEY,
                    KeyStroke.getKeyStroke(acc));
        }
    }

    private void setDisplay(Face _face) {
        final CommandItem ci = command.getCommandItem();

        String text = ci.getProperty(_face, ActionProperty.TEXT);
        // With no text for this face or DEFAULT, the item id is shown instead. MnemonicUtils
        // derives both the key and the shown text from that same string, and MNEMONIC_KEY is set
        // only when a key comes back.
        if (StringUtils.isEmpty(text)) {
            text = ci.getId();
        }

        final Integer key = MnemonicUtils.mnemonic(text);
        final String displayText = MnemonicUtils.removeMnemonic(text);

        putValue(Action.NAME, displayText);
        // The name comes from the item's "id" entry in the property file, so it stays null when
        // that entry is missing.
        putValue(Action.ACTION_COMMAND_KEY, ci.getName());
        if (key != null) {
            putValue(Action.MNEMONIC_KEY, key);
        }
    }

    /**
     * Loads the given image.
     *
     * @param resource
     *            the given image
     * @param classLoader
     *            the class that is used to load the resource
     * @return the image, or null if the resource is missing or no image
     */
    private Image loadImage(final String resource, Class<?> classLoader) {
        Image image = null;
        try {
            final URL imageURL = classLoader.getResource(resource);
            // A missing resource has no URL, which ImageIO.read does not accept.
            if (imageURL == null) {
                throw new IOException("not found");
            }
            image = ImageIO.read(imageURL);
        } catch (IOException ex) {
            log.error("The resource '" + resource + "' with classloader '"
                    + classLoader + "' is not available.");
        }
        return image;
    }
}

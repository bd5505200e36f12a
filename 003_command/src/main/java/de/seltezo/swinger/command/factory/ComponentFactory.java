package de.seltezo.swinger.command.factory;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Erzeugt die leeren Komponenten, die ein {@link de.seltezo.swinger.command.Command} mit seiner
 * Aktion belegt.
 */
public interface ComponentFactory {

    /**
     * A command may build several components, so each call should give a new component for it to
     * set up.
     */
    JButton createButton();

    JMenuItem createMenuItem();

    JMenu createMenu();

}

/*
 * Creates empty Swing components with their no-argument constructors, so that a command can fill
 * in its action and texts.
 */
package de.seltezo.swinger.command.factory;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Liefert die einfachen Swing-Komponenten.
 */
public class DefaultComponentFactory implements ComponentFactory {

    /**
     * Each call returns a new instance, so no component is shared.
     */
    public JButton createButton() {
        return new JButton();
    }

    public JMenuItem createMenuItem() {
        return new JMenuItem();
    }

    public JMenu createMenu() {
        return new JMenu();
    }

}

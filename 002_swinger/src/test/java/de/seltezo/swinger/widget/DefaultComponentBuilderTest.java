/*
 * Checks that three createComboBox overloads bind both ways: to a named property of a bean, to a
 * ValueHolder and to a SelectionInList. In each case the test changes one side and reads the
 * other.
 */
package de.seltezo.swinger.widget;

import static org.junit.Assert.assertEquals;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

public class DefaultComponentBuilderTest {

    /** Choices and bean share the type parameter, so a bean of another type takes Object. */
    private final List<Object> colours = Arrays.<Object>asList("red", "green", "blue");

    /** A bound bean, as PropertyAdapter observes it. */
    public static final class Car {

        /**
         * Holds the listeners that the public add and remove methods below manage.
         */
        private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

        private String colour;

        public String getColour() {
            return colour;
        }

        public void setColour(final String _colour) {
            final String old = colour;
            colour = _colour;
            // The event name must equal the property name given to createComboBox;
            // PropertyChangeSupport sends no event when old and new are equal and not null.
            pcs.firePropertyChange("colour", old, _colour);
        }

        /**
         * The public add and remove pair is what lets a bean binding register for changes.
         */
        public void addPropertyChangeListener(final PropertyChangeListener _listener) {
            pcs.addPropertyChangeListener(_listener);
        }

        public void removePropertyChangeListener(final PropertyChangeListener _listener) {
            pcs.removePropertyChangeListener(_listener);
        }
    }

    @Test
    public void comboBoxesAreBoundBothWays() {
        final Car car = new Car();
        // Built from the three choices, the bean and the property name.
        final JComboBox beanBox = DefaultComponentBuilder.createComboBox(colours, car, "colour");
        assertEquals(3, beanBox.getItemCount());
        beanBox.setSelectedItem("green");
        assertEquals("green", car.getColour());
        // Set on the bean directly, so this checks the direction from the bean to the combo box.
        car.setColour("blue");
        assertEquals("blue", beanBox.getSelectedItem());

        final ValueHolder holder = new ValueHolder("red");
        final JComboBox valueBox = DefaultComponentBuilder.createComboBox(colours, holder);
        // The holder's starting value is selected from the start.
        assertEquals("red", valueBox.getSelectedItem());
        valueBox.setSelectedItem("blue");
        assertEquals("blue", holder.getValue());

        final SelectionInList<Object> selection = new SelectionInList<Object>(colours);
        final JComboBox selectionBox = DefaultComponentBuilder.createComboBox(selection);
        selectionBox.setSelectedItem("green");
        assertEquals("green", selection.getSelection());
        // Index 0 of the choices is "red".
        selection.setSelectionIndex(0);
        assertEquals("red", selectionBox.getSelectedItem());
    }

}

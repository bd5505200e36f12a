/*
 * Drives the two-list selection panel by selecting rows and clicking its arrow buttons, then
 * checks the contents of both event lists and the change flag. The constructor takes the left list
 * and its title, the right list and its title, a column width, an optional label and combo box,
 * and the flag that a move sets to true. The second test lays the panel out with a combo box and
 * checks that it sits above the lists.
 */
package de.seltezo.swinger.dialog;

import static de.seltezo.swinger.SwingTestSupport.button;
import static de.seltezo.swinger.SwingTestSupport.click;
import static de.seltezo.swinger.SwingTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;

import com.jgoodies.binding.value.ValueHolder;

import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.junit.Test;

public class AddAndRemoveSelectionsPanelTest {

    private static EventList<String> list(final String... _elements) {
        final EventList<String> list = new BasicEventList<String>();
        // Fills a fresh BasicEventList so that the panel can edit it and the test can compare it
        // with a plain list.
        list.addAll(Arrays.asList(_elements));
        return list;
    }

    @Test
    public void buttonsMoveSelectedOrAllElementsAndSetTheFlag() throws Exception {
        final EventList<String> left = list("a", "b", "c", "d");
        final EventList<String> right = list();
        final ValueHolder flag = new ValueHolder(Boolean.FALSE);
        final JPanel panel = new AddAndRemoveSelectionsPanel<String>(
            left, "All", right, "Chosen", "80dlu", null, null, flag).buildComponent();
        final JList leftList = find(panel, JList.class).get(0);
        final JList rightList = find(panel, JList.class).get(1);

        // Selecting indices 1 and 3 moves "b" and "d" to the right list and leaves "a" and "c"
        // behind in their order.
        leftList.setSelectedIndices(new int[] {1, 3});
        click(button(panel, ">"));
        assertEquals(Arrays.asList("a", "c"), left);
        assertEquals(Arrays.asList("b", "d"), right);
        assertEquals(Boolean.TRUE, flag.getValue());

        // Reset so the next assertion shows that ">>" sets the flag again instead of passing on
        // the earlier value.
        flag.setValue(Boolean.FALSE);
        click(button(panel, ">>"));
        assertEquals(Arrays.asList(), left);
        // ">>" appends the remaining elements after those already on the right, giving b, d, then
        // a, c.
        assertEquals(Arrays.asList("b", "d", "a", "c"), right);
        assertEquals(Boolean.TRUE, flag.getValue());

        // Index 0 on the right is "b"; "<" moves it back alone, and "<<" then appends d, a, c
        // after it.
        rightList.setSelectedIndex(0);
        click(button(panel, "<"));
        assertEquals(Arrays.asList("b"), left);
        click(button(panel, "<<"));
        assertEquals(Arrays.asList("b", "d", "a", "c"), left);
        assertEquals(Arrays.asList(), right);
    }

    @Test
    public void comboBoxSitsAboveTheLists() {
        final JComboBox comboBox = new JComboBox(new String[] {"x"});
        final JPanel panel = new AddAndRemoveSelectionsPanel<String>(list("a"), "All", list(),
            "Chosen", "80dlu", "Group", comboBox, null).buildComponent();
        // Without a size and a layout pass every bound stays zero, and the comparison below would
        // hold trivially.
        panel.setSize(panel.getPreferredSize());
        panel.doLayout();
        final JScrollPane leftList = find(panel, JScrollPane.class).get(0);
        assertTrue(comboBox.getParent() == panel);
        // The bottom edge of the combo box must be at or above the top edge of the left list's
        // scroll pane.
        assertTrue(comboBox.getY() + comboBox.getHeight() <= leftList.getY());
    }

}

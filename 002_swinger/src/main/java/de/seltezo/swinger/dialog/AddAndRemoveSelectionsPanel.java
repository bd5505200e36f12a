package de.seltezo.swinger.dialog;

import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.swing.EventListModel;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.seltezo.swinger.action.AbstractSwingerAction;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Auswahlliste mit zwei Listboxen. Die linke Box enthält die Basisliste
 * und die rechte Liste enthält die ausgewählten Elemente. Die
 * Elemente können über Buttons von der Basisliste in die Auswahlliste
 * transportiert und zurück geschoben werden.
 *
 * <pre>
 * +--------------+---+--------------+
 * |       | >    |   |(zu) Auswahl, |
 * | Liste | <    |   |              |
 * |       | >>   |   |   die ange-  |
 * | aller | <<   |   |           -  |
 * |   zu  |      |   |   wählten    |
 * | wählen|      |   |              |
 * |  den  |      |   |     Daten    |
 * |       |      |   |              |
 * |       |      |   |       -      |
 * +--------------+---+--------------+
 * </pre>
 */
public class AddAndRemoveSelectionsPanel<T> {

  /**
   * Default minimum width of each list column, substituted for {0} in COLUMN_SPEC.
   */
  private static final String DEFAULT_LIST_MIN_WIDTH = "80dlu";

  /**
   * &lt;Breite der Liste&gt;:grow, 3dlu, 40dlu, 3dlu, &lt;Breite der
   * Liste&gt;:grow
   */
  private static final String COLUMN_SPEC = "{0}:grow, 3dlu, 40dlu, 3dlu, {0}:grow";

  private final EventList<T> leftList;
  private final EventList<T> rightList;
  private final String listMinWidth;
  private final String leftListLabel;
  private final String rightListLabel;
  private final String comboBoxName;
  private final JComponent comboBox;
  private final ValueModel modificationFlag;

  /**
   * Konstruiert einen Listenhandler.
   */
  public AddAndRemoveSelectionsPanel(
      final EventList<T> leftList,
      final String leftLabel,
      final EventList<T> rightList,
      final String rightLabel) {

    this(leftList, leftLabel, rightList, rightLabel, DEFAULT_LIST_MIN_WIDTH);
  }

  /**
   * Konstruiert einen Listenhandler.
   *
   * @param leftList
   *          Linke Grundliste.
   * @param leftLabel
   *          Label für die linke Listbox.
   * @param rightList
   *          Rechte Auswahlliste.
   * @param rightLabel
   *          Label für die rechte Liste.
   * @param listMinWidth
   *          Breite der Listbox.
   */
  public AddAndRemoveSelectionsPanel(
      final EventList<T> leftList,
      final String leftLabel,
      final EventList<T> rightList,
      final String rightLabel,
      final String listMinWidth) {

    this(leftList, leftLabel, rightList, rightLabel, listMinWidth, null, null,
        null);
  }

  /**
   * Konstruiert einen Listenhandler.
   *
   * @param leftList
   *          Linke Grundliste.
   * @param leftLabel
   *          Label für die linke Listbox.
   * @param rightList
   *          Rechte Auswahlliste.
   * @param rightLabel
   *          Label für die rechte Liste.
   * @param listMinWidth
   *          Breite der Listbox.
   * @param comboBoxName
   *          Label für die optionale Combobox.
   * @param comboBox
   *          Optionale Combobox oberhalb der Listen.
   * @param modificationFlag
   *          Modifikationsflag. Wird 'true' gesetzt sobald die Liste
   *          modifiziert wurde.
   */
  public AddAndRemoveSelectionsPanel(
      final EventList<T> leftList,
      final String leftLabel,
      final EventList<T> rightList,
      final String rightLabel,
      final String listMinWidth,
      final String comboBoxName,
      final JComponent comboBox,
      final ValueModel modificationFlag) {

    this.leftList = leftList;
    this.leftListLabel = leftLabel;
    this.rightList = rightList;
    this.rightListLabel = rightLabel;
    this.listMinWidth = listMinWidth;
    this.comboBoxName = comboBoxName;
    this.comboBox = comboBox;

    // Without a caller flag a private holder is used, so the actions always have a flag to set.
    // Its value is then not visible outside this panel.
    if (modificationFlag == null) {
      this.modificationFlag = new ValueHolder();
    } else {
      this.modificationFlag = modificationFlag;
    }
  }

  /**
   * Baut das Panel.
   */
  public JPanel buildComponent() {
    LayoutWrapper layout;

    // With a combo box the layout gets four extra rows on top, and every other row index is
    // shifted by four.
    if (comboBox != null) {
      layout = new LayoutWrapper(listMinWidth, true);
      layout.comboBox(comboBoxName, comboBox);
    } else {
      layout = new LayoutWrapper(listMinWidth);
    }

    // Each call builds new JLists over the same event lists, so several panels built from one
    // instance show and change the same data.
    EventListModel<T> leftListModel = new EventListModel<T>(leftList);
    @SuppressWarnings("unchecked")
    final JList leftJList = new JList(leftListModel);
    EventListModel<T> rightListModel = new EventListModel<T>(rightList);
    @SuppressWarnings("unchecked")
    final JList rightJList = new JList(rightListModel);

    layout.leftLabel(leftListLabel);
    layout.rightLabel(rightListLabel);
    layout.leftList(leftJList);
    layout.rightList(rightJList);
    layout.shiftAddAllRight(
        new JButton(new AllToRightAction(leftJList, leftList, rightJList, rightList, modificationFlag)));
    layout.shiftRight(
        new JButton(new ShiftToRightAction(leftJList, leftList, rightJList, rightList, modificationFlag)));
    layout.shiftAllLeftButton(
        new JButton(new AllToLeftAction(leftJList, leftList, rightJList, rightList, modificationFlag)));
    layout.shiftLeftButton(
        new JButton(new ShiftToLeftAction(leftJList, leftList, rightJList, rightList, modificationFlag)));

    return layout.getPanel();
  }

  /**
   * Base for the four shift buttons. It holds the JLists to read the selection and the event lists
   * to move elements.
   */
  private static abstract class SelectionAction<E> extends AbstractSwingerAction {

    private static final long serialVersionUID = 7249565718073500567L;

    private final JList leftJList;
    private final EventList<E> leftList;

    private final JList rightJList;
    private final EventList<E> rightList;

    private final ValueModel modificationFlag;

    /**
     * Konstruiert eine Action.
     */
    protected SelectionAction(
        final JList left, final EventList<E> leftList,
        final JList right, final EventList<E> rightList,
        final String actionCmd, final String name,
        final ValueModel modificationFlag) {

      super(actionCmd, name);
      leftJList = left;
      rightJList = right;
      this.leftList = leftList;
      this.rightList = rightList;
      this.modificationFlag = modificationFlag;
    }

    protected JList getLeftJList() {
      return leftJList;
    }

    protected EventList<E> getLeftEventList() {
      return leftList;
    }

    protected JList getRightJList() {
      return rightJList;
    }

    protected EventList<E> getRightEventList() {
      return rightList;
    }

    protected ValueModel getModificationFlag() {
      return modificationFlag;
    }

  }

  /**
   * Kopiert die Liste von der linken in die rechte Liste.
   */
  private static class AllToRightAction<E> extends SelectionAction<E> {

    private static final long serialVersionUID = 1L;

    /**
     * Konstruiert eine Action.
     */
    protected AllToRightAction(
        final JList left, final EventList<E> leftList,
        final JList right, final EventList<E> rightList,
        final ValueModel modificationFlag) {

      super(
          left,
          leftList,
          right,
          rightList,
          AllToRightAction.class.getName(),
          ">>",
          modificationFlag);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void actionPerformed(final ActionEvent event) {
      // The modification flag is set before anything moves, even when the source list is empty.
      // Adding comes before clearing; the other order would move nothing. retainAll with an empty
      // list removes every element.
      getModificationFlag().setValue(Boolean.TRUE);
      getRightEventList().addAll(getLeftEventList());
      getLeftEventList().retainAll(Collections.EMPTY_LIST);
    }
  }

  /**
   * Verschiebt ein Element von der linken Liste auf die rechte Liste.
   * Das Element wird dabei von der linken Liste entfernt.
   */
  private static class ShiftToRightAction<E> extends SelectionAction<E> {

    private static final long serialVersionUID = 1L;

    /**
     * Konstruiert eine Action.
     */
    protected ShiftToRightAction(
        final JList left, final EventList<E> leftList,
        final JList right, final EventList<E> rightList,
        final ValueModel modificationFlag) {

      super(
          left,
          leftList,
          right,
          rightList,
          ShiftToRightAction.class.getName(),
          ">",
          modificationFlag);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void actionPerformed(final ActionEvent event) {
      getModificationFlag().setValue(Boolean.TRUE);

      // Elements are read by index into tmp before any removal, because removing shifts the
      // indices of later elements. Example: selected indices 1 and 3 of [a, b, c, d] give tmp [b,
      // d]; removing b first would move d to index 2. With no selection the flag is still set to
      // true.
      int[] indices = getLeftJList().getSelectedIndices();
      List<E> tmp = new ArrayList<E>();

      // Lese Objekte aus der Liste...
      for (int i = 0; i < indices.length; i++) {
        // The indices come from the JList that shows this same event list, so they address its
        // elements.
        tmp.add(getLeftEventList().get(indices[i]));
      }

      // ... lösche die Objekte aus der Liste...
      getLeftEventList().removeAll(tmp);
      // ... und füge sie abschließend in die andere Liste ein.
      getRightEventList().addAll(tmp);
    }

  }

  /**
   * Kopiert die Liste von der rechten in die linke Liste.
   */
  private static class AllToLeftAction<E> extends SelectionAction<E> {

    private static final long serialVersionUID = 1L;

    /**
     * Konstruiert eine Action.
     */
    protected AllToLeftAction(
        final JList left, final EventList<E> leftList,
        final JList right, final EventList<E> rightList,
        final ValueModel modificationFlag) {

      super(
          left,
          leftList,
          right,
          rightList,
          AllToLeftAction.class.getName(),
          "<<",
          modificationFlag);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void actionPerformed(final ActionEvent event) {
      // Same order as AllToRightAction with the lists swapped: add to the left first, then empty
      // the right.
      getModificationFlag().setValue(Boolean.TRUE);
      getLeftEventList().addAll(getRightEventList());
      getRightEventList().retainAll(Collections.EMPTY_LIST);
    }
  }

  /**
   * Verschiebt ein Element von der rechten Liste auf die linke Liste.
   */
  private static class ShiftToLeftAction<E> extends SelectionAction<E> {

    private static final long serialVersionUID = 1L;

    /**
     * Konstruiert eine Action.
     */
    protected ShiftToLeftAction(
        final JList left, final EventList<E> leftList,
        final JList right, final EventList<E> rightList,
        final ValueModel modificationFlag) {

      super(
          left,
          leftList,
          right,
          rightList,
          ShiftToLeftAction.class.getName(),
          "<",
          modificationFlag);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void actionPerformed(final ActionEvent event) {
      getModificationFlag().setValue(Boolean.TRUE);

      // Same steps as ShiftToRightAction with the lists swapped.
      int[] indices = getRightJList().getSelectedIndices();
      List<E> tmp = new ArrayList<E>();

      // Lese Objekte aus der Liste...
      for (int i = 0; i < indices.length; i++) {
        tmp.add(getRightEventList().get(indices[i]));
      }

      // ... lösche die Objekte aus der Liste...
      getRightEventList().removeAll(tmp);
      // ... und füge sie abschließend in die andere Liste ein.
      getLeftEventList().addAll(tmp);
    }
  }

  /**
   * Layout Hilfsklasse.
   */
  class LayoutWrapper {

    /**
     * Thirteen rows. The list labels sit in row 1, the lists span rows 3 to 13, and the four
     * buttons use the 20dlu rows 4, 6, 8 and 10. The two equal grow rows around the buttons keep
     * them centred between the lists.
     */
    private final String ROW_SPEC =
        "10dlu, 3dlu, max(pref;40dlu):grow, 20dlu, 3dlu, 20dlu, 3dlu,"
            + "20dlu, 3dlu, 20dlu, max(pref;40dlu):grow, 3dlu, 10dlu";

    private final int rowAdder;
    private FormLayout layout;
    private PanelBuilder builder;
    private CellConstraints cc = new CellConstraints();

    /**
     * Konstruiert das Layout.
     */
    protected LayoutWrapper(final String listMinWidth) {
      this(listMinWidth, false);
    }

    /**
     * Konstruiert das Layout.
     */
    protected LayoutWrapper(
        final String listMinWidth,
        final boolean comboBox) {

      if (comboBox) {
        // Four matches the rows prepended for the combo box: its label in row 1, a gap, the combo
        // in row 3, another gap.
        rowAdder = 4;
      } else {
        rowAdder = 0;
      }

      Object[] args = {listMinWidth};

      // Example: "80dlu" gives "80dlu:grow, 3dlu, 40dlu, 3dlu, 80dlu:grow"; column 3 holds the
      // buttons.
      String columns = MessageFormat.format(COLUMN_SPEC, args);
      StringBuffer rows = new StringBuffer();

      if (comboBox) {
        rows.append("10dlu, 3dlu, pref, 3dlu,");
      }
      rows.append(ROW_SPEC);

      this.layout = new FormLayout(columns, rows.toString());
      // Grouping columns 1 and 5 keeps both lists equally wide.
      this.layout.setColumnGroups(new int[][]{{1, 5}});
      this.builder = new PanelBuilder(layout);
      this.builder.setDefaultDialogBorder();
    }

    FormLayout getLayout() {
      return layout;
    }

    void comboBox(final String _label, final JComponent _comboBox) {
      // Called only when rowAdder is 4; without the combo rows, rows 1 and 3 hold the list labels
      // and lists.
      builder.addLabel(_label, cc.xy(1, 1));
      builder.add(_comboBox, cc.xy(1, 3));
    }

    void leftLabel(final String _leftListLabel) {
      builder.addLabel(_leftListLabel, cc.xy(1, 1 + rowAdder));
    }

    void rightLabel(final String _rightListLabel) {
      builder.addLabel(_rightListLabel, cc.xy(5, 1 + rowAdder));
    }

    void leftList(final JComponent _leftList) {
      // The span of 11 rows ends on the last row: row 13 without the combo box, row 17 with it.
      builder.add(new JScrollPane(_leftList), cc.xywh(1, 3 + rowAdder, 1, 11)); // Links
    }

    void rightList(final JComponent _rightList) {
      builder.add(new JScrollPane(_rightList), cc.xywh(5, 3 + rowAdder, 1, 11)); // Rechts
    }

    void shiftAddAllRight(final JComponent allRightButton) {
      builder.add(allRightButton, cc.xy(3, 4 + rowAdder)); // Shift add all right
    }

    void shiftRight(final JComponent rightButton) {
      builder.add(rightButton, cc.xy(3, 6 + rowAdder)); // Shift right
    }

    void shiftAllLeftButton(final JComponent allLeftButton) {
      builder.add(allLeftButton, cc.xy(3, 8 + rowAdder)); // Shift all left
    }

    void shiftLeftButton(final JComponent leftButton) {
      builder.add(leftButton, cc.xy(3, 10 + rowAdder)); // Shift left
    }

    /**
     * Liefert das Panel.
     */
    JPanel getPanel() {
      return builder.getPanel();
    }
  }

}

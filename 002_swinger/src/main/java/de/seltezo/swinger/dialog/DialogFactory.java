/*
 * Builds plain JDialogs from a DefaultDialogModel, a caller's central component and a button bar.
 * createDialog sets a layout from DialogLayout on the content pane. It then adds a
 * DialogHeaderPanel over rows 1 to 3, the central component in column 2 of row 4, and a separator
 * in row 6 with the button bar in row 8. Finally it packs the dialog. Other helpers build
 * right-aligned button bars and bind Enter to a default button and Escape to an action. The dialog
 * ignores its close button, so the caller's actions have to hide or dispose it.
 */
package de.seltezo.swinger.dialog;

import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;

import de.seltezo.swinger.common.LabeldSeparator;

import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Standard Methoden um Dialoge zu erzeugen. Das Layout für den Dialog
 * sieht so aus:
 *
 * <pre>
 *  |      |               |      |
 *  +--------------------------------+
 *  | Header Panel         | Icon    |
 *  +--------------------------------+
 *  |                                |
 *  | Center Panel                   |
 *  |                                |
 *  +           -                    +
 *  +--------------------------------+
 *  | Button Panel                   |
 *  +--------------------------------+
 *  |      |               |      |
 * </pre>
 */
public final class DialogFactory {

  /**
   * Uses the minimum width and height from DialogLayout.
   */
  public static JDialog createDialog(final JFrame _frame, final boolean _modal,
                                     final DefaultDialogModel _model,
                                     final JComponent _dialogComponent,
                                     final JComponent _buttonBar) {
    return createDialog(_frame, _modal, _model, _dialogComponent, _buttonBar,
        DialogLayout.DIALOG_MIN_WIDTH, DialogLayout.DIALOG_MIN_HEIGHT);
  }
  
  /**
   * <pre>
   * JDialog dialog = createDialog(frame, true, dialogModel,
   *         createSavePanel(), buildButtonPanel(btnOk, btnCancel, btnHelp),
   *         "300dlu", "200dlu");
   * </pre>
   */
  public static JDialog createDialog(final JFrame _frame, final boolean _modal,
                                     final DefaultDialogModel _model,
                                     final JComponent _dialogComponent,
                                     final JComponent _buttonBar,
                                     final String _dialogMinWidth,
                                     final String _dialogMinHeight) {

    // The model's header is used as the window title; the header panel also shows it.
    JDialog dialog = new JDialog(_frame, _model.getHeader(), _modal);
    // The close button does nothing, so closing has to go through the button or escape actions.
    dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

    Container content = dialog.getContentPane();
    // The layout must accept CellConstraints and provide three columns and eight rows, because the
    // cells used below are fixed.
    content.setLayout(DialogLayout.createCommonDialogLayout(_dialogMinWidth, _dialogMinHeight));

    initComponents(content, _model, _dialogComponent, _buttonBar);

    // pack sizes the window to the preferred sizes, using the minimum width and height the layout
    // was built with.
    dialog.pack();
    return dialog;
  }

  private static void addButtons(final Container _content,
                                 final JComponent _buttonPanel) {

    CellConstraints cc = new CellConstraints();

    // The separator spans all three columns of row 6, while the button bar in row 8 only takes the
    // middle column.
    _content.add(new LabeldSeparator(), cc.xywh(1, 6, 3, 1));
    _content.add(_buttonPanel, cc.xy(2, 8));
  }

  private static void initComponents(final Container _content,
                                     final DefaultDialogModel _dialogModel,
                                     final JComponent _dialogComponent,
                                     final JComponent _buttonBar) {

    // The panel listens to the model, so later header and detail changes show without rebuilding
    // the dialog.
    DialogHeaderPanel headerPanel = new DialogHeaderPanel(_dialogModel);

    CellConstraints cc = new CellConstraints();
    // The header spans all three columns and rows 1 to 3, so it reaches both edges of the dialog.
    _content.add(headerPanel, cc.xywh(1, 1, 3, 3));

    // The central component takes only the middle cell of row 4.
    _content.add(_dialogComponent, cc.xy(2, 4));

    addButtons(_content, _buttonBar);
  }

  /**
   * Erzeugt die Buttonpanels.
   */
  public static JPanel buildButtonPanel(final JButton button1) {
    // Each variant returns a right-aligned bar with the buttons in the order given.
    return ButtonBarFactory.buildRightAlignedBar(button1);
  }

  /**
   * Erzeugt die Buttonpanels.
   */
  public static JPanel buildButtonPanel(final JButton button1,
                                              final JButton button2) {
    return ButtonBarFactory.buildRightAlignedBar(button1, button2);
  }

  /**
   * Erzeugt die Buttonpanels.
   */
  public static JPanel buildButtonPanel(final JButton button1,
                                        final JButton button2,
                                        final JButton button3) {

    return ButtonBarFactory.buildRightAlignedBar(button1, button2, button3);
  }

  /**
   * Setzt den Default-Button, der ausgelöst wird, wenn
   * die ENTER-Taste betätigt wird.
   */
  public static void setupDefaultButton(final JDialog dialog,
                                        final JButton defaultButton) {

    // Enter then triggers this button while the dialog has focus, as long as the focused component
    // does not use Enter itself.
    dialog.getRootPane().setDefaultButton(defaultButton);
  }

  /**
   * Registriert die {@link Action}, die ausgelöst wird, wenn
   * die ESC-Taste betätigt wird.
   */
  public static void setupEscapeAction(final JDialog dialog,
                                       final Action escapeAction) {

    // Escape with no modifier keys.
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // WHEN_IN_FOCUSED_WINDOW fires the action whatever component in the dialog has focus. Since
    // the dialog ignores its close button, this action is what has to close it.
    dialog.getRootPane().registerKeyboardAction(escapeAction, stroke,
                                                JComponent.WHEN_IN_FOCUSED_WINDOW);
  }

}

/*
 * Base for modal dialogs that show an icon and a message text from a MessageDialogModel, with a
 * row of buttons below. The constructor creates both labels and then the adapter, which copies the
 * title, text and icon onto the dialog and keeps them in step with the model. It then calls the
 * subclass's initLayout before initComponents, which places the labels into fixed cells of the
 * content pane's layout. dispose unhooks the adapter before the dialog is released.
 */
package de.seltezo.swinger.dialog;

import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;

import de.seltezo.swinger.dialog.model.MessageDialogModel;

import java.awt.Container;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Ein Dialog mit den Komponenten: Icon, Meldungstext und Schaltknöpfe.
 *
 * <pre>
 * ----------------------------------------
 * | Icon | Meldungstext                  |
 * ----------------------------------------
 * | Button1 Button2 Button3              |
 * ----------------------------------------
 * </pre>
 *
 * Das anzuzeigende Icon und der Meldungstext werden im
 * {@link MessageDialogModel} gehalten. Über die Methoden {@link #getMessageLabel()}
 * und {@link #getMessageLogoLabel()} sind die JLabels für Meldungstext und
 * Icon erreichbar.
 */
public abstract class AbstractMessageDialog extends AbstractSwingerDialog {

  private static final long serialVersionUID = -4519673929706830126L;

  private final AbstractMessageDialogAdapter adapter;

  private final JLabel messageLabel;
  private final JLabel messageLogoLabel;

  /**
   * Konstruktor.
   */
  public AbstractMessageDialog(final MessageDialogModel _model) {
    // A null parent gives the dialog no owner frame.
    this(null, _model);
  }

  /**
   * Konstruktor.
   */
  public AbstractMessageDialog(final JFrame _parent, final MessageDialogModel _model) {
    // Message dialogs are always modal.
    super(_parent, true, _model);

    messageLabel = new JLabel();
    messageLogoLabel = new JLabel();

    // The labels must already exist here, because the adapter's constructor writes the title, text
    // and icon into them at once.
    adapter = new AbstractMessageDialogAdapter(this, _model);

    setResizable(true);
    // initLayout must run first, because the CellConstraints added in initComponents need a
    // content-pane layout that accepts them.
    initLayout();
    initComponents();
  }

  public final MessageDialogModel getMessageDialogModel() {
    return (MessageDialogModel) getDialogModel();
  }

  public final JLabel getMessageLabel() {
    return messageLabel;
  }

  public final JLabel getMessageLogoLabel() {
    return messageLogoLabel;
  }

  @Override
  public void dispose() {
    // The model listener is removed first so that later model changes no longer reach this dialog.
    adapter.dispose();
    super.dispose();
  }

  @Override
  protected final void initComponents() {
    MessageDialogModel model = getMessageDialogModel();
    setTitle(model.getTitle());

    // A model whose type is null makes this line throw a NullPointerException.
    messageLogoLabel.setIcon(new ImageIcon(model.getType().getLargeIcon()));
    messageLabel.setText(model.getMessage());

    Container content = getContentPane();
    CellConstraints cc = new CellConstraints();

    // Logo and text share row 2 in columns 2 and 4, so the subclass layout must define at least
    // four columns and two rows.
    content.add(messageLogoLabel, cc.xy(2, 2));
    content.add(messageLabel, cc.xy(4, 2));
    
    // The window's close button is ignored, so the dialog only hides when the model's action
    // property changes.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
  }

  @Override
  protected final void addButtons(final JComponent buttonPanel) {
    Container content = getContentPane();
    CellConstraints cc = new CellConstraints();
    // The button bar spans columns 2 to 4 of row 4, under both the icon and the text.
    content.add(buttonPanel, cc.xywh(2, 4, 3, 1));
  }

  /**
   * Erzeugt die Panels für die Schaltknöpfe.
   */
  protected final JPanel buildButtonPanel(
      final JButton button1,
      final JButton button2,
      final JButton button3) {

    // The three buttons sit right-aligned in one bar, in the order given.
    return ButtonBarFactory.buildRightAlignedBar(
        button1,
        button2,
        button3);
  }

  @Override
  protected abstract void initLayout();

}

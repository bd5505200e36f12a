package de.seltezo.swinger.dialog;

import de.seltezo.swinger.dialog.model.DialogModel;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Basis-Klasse für Dialoge des Frameworks.
 */
public abstract class AbstractSwingerDialog extends JDialog implements SwingerDialog {

  private static final long serialVersionUID = 8039957192435794242L;

  private final DialogModel dialogModel;

  public AbstractSwingerDialog(final boolean modal, final DialogModel model) {
    this(null, modal, model);
  }

  /**
   * Konstruktor.
   */
  public AbstractSwingerDialog(final JFrame parent, final boolean modal,
      final DialogModel model) {

    // A null parent gives a dialog without an owner frame. This constructor builds neither layout
    // nor components; subclasses call initLayout and initComponents themselves.
    super(parent, modal);

    this.dialogModel = model;
  }

  @Override
  public final DialogModel getDialogModel() {
    return dialogModel;
  }

  /**
   * Initialisiert das Layout des Dialogs.
   */
  protected abstract void initLayout();

  /**
   * Verbindet Komponenten auf dem Dialog mit der {@link DialogModel}.
   */
  protected abstract void initComponents();

  /**
   * Fügt eine Button-Komponente hinzu. Über diese Button-Komponente kann
   * ein Dialog bestätigt, abgebrochen oder hilfe aufgerufen werden.
   */
  protected abstract void addButtons(JComponent buttonPanel);

}

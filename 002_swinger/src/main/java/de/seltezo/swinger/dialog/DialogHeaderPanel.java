package de.seltezo.swinger.dialog;

import de.seltezo.swinger.dialog.model.DialogHeaderModel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang.StringUtils;

/**
 * Übersicht über die gebräuchlichsten Dialogtypen
 * (aus Application UIs with Swing):
 *
 * <pre>
 * Style       | Modality         | Typical usage
 * ----------------------------------------------------------------------------
 * Message     | Modal            | Display information to user
 *             |                  | Minimal user response required
 * ----------------------------------------------------------------------------
 * Confirmation| Modal            | Confirm choices or data
 *             |                  | User will change input based on response
 * ----------------------------------------------------------------------------
 * Option      | Modal            | Gather user perferences
 *             |                  | Allow user to select data
 * ----------------------------------------------------------------------------
 * Wizard      | Modal            | Guide user through the collection of a group
 *             |                  | of choices
 * ----------------------------------------------------------------------------
 * Editor      | Modeless         | Primary user focus for a task
 *             |                  | Display information as well as gather user
 *             |                  | information
 * ----------------------------------------------------------------------------
 * </pre>
 *
 * Ein Dialog sieht so aus:
 *
 * <pre>
 * +---+-------------------------+---+
 * |   | Dialog-Kopf             |   |
 * |   |-------------------------|   |
 * |   | Einleitender Text       |   |
 * +---+-------------------------+---+
 * |   | Dialog-Zentrum          |   |
 * |   |                         |   |
 * |   |                    -    |   |
 * +---+-------------------------+---+
 * |    Schaltknöpfe             |   |
 * +---+-------------------------+---+
 *
 *    (Platz für einen Rahmen)
 * </pre>
 *
 * Der Kopf besteht aus einer Kopfzeile und einer Textzeile:
 *
 * <pre>
 * +-----------+---------------------+
 * | HEADER    | Icon                |
 * | TextLabel |                     |
 * +-----------+---------------------+
 * </pre>
 */
public final class DialogHeaderPanel extends JPanel {

  private static final long serialVersionUID = 3953838891028991171L;

  private final DialogHeaderModel model;
  private final JLabel textPane;

  /**
   * Konstruiert einen Header.
   *
   * @param _model Model mit Kopfzeile, Textzeile und Icon.
   */
  public DialogHeaderPanel(final DialogHeaderModel _model) {
    // textPane and model are set before createHeader, which reads the model and fills the label.
    textPane = new JLabel();

    model = _model;

    setBackground(Color.WHITE);
    setForeground(Color.BLACK);
    // createHeader replaces this FlowLayout with a BoxLayout.
    setLayout(new FlowLayout(FlowLayout.LEFT));
    setBorder(new DialogHeaderBorder(Color.GRAY));
    createHeader();

    // Registered after the first text is set. Through this listener the model keeps a reference to
    // the panel.
    model.addPropertyChangeListener(new TextAdapter());
  }

  private void createHeader() {
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    // Left to right: a 10 px gap, the text, at least a 50 px gap, glue that pushes the icon to the
    // right edge, the icon, then a 20 px gap.
    add(Box.createHorizontalStrut(10));
    add(textPane);
    add(Box.createHorizontalStrut(50));
    add(Box.createHorizontalGlue());
    // The icon is read only here, so later icon changes on the model are not shown.
    add(new JLabel(model.getIcon()));
    add(Box.createHorizontalStrut(20));

    setText(textPane);
  }

  private void setText(final JLabel textPane) {
    // Header and detail are inserted as HTML without escaping, so markup in them is rendered, and
    // a null value shows as empty. Example: header "Save" and detail "Pick a file" give a bold
    // "Save" line above an indented "Pick a file" line.
    StringBuffer buf = new StringBuffer();
    buf.append("<html><div style=\"font-family: tahoma; font-size:small; font-weight:bold\">");
    buf.append(StringUtils.defaultString(model.getHeader())).append("</div>");
    buf.append("<div style=\"margin-top:3px; margin-left:8px;\">");
    buf.append(StringUtils.defaultString(model.getHeaderDetail())).append("</div></html>");
    textPane.setText(buf.toString());
  }

  /**
   * Aktualisiert den Text der Anzeige.
   */
  private class TextAdapter implements PropertyChangeListener {

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
      // Both properties rebuild the whole text from the model, not from the event value. Other
      // property names are ignored.
      if (evt.getPropertyName().equals(DialogHeaderModel.PROPERTY_HEADER)) {
        setText(textPane);
      } else if (evt.getPropertyName().equals(
          DialogHeaderModel.PROPERTY_HEADER_DETAIL)) {
        setText(textPane);
      }
    }
  }

}

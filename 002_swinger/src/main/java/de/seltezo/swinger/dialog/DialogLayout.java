package de.seltezo.swinger.dialog;

import com.jgoodies.forms.layout.FormLayout;

import java.text.MessageFormat;

import javax.swing.JTextPane;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

/**
 * Layout Tool für Dialoge.
 *
 */
public final class DialogLayout {

    /**
     * Instances are never needed; all members are static, and the class is final, so this
     * constructor only blocks outside instantiation.
     */
    protected DialogLayout() {
        // Empty
    }

    /**
     * Die Schriftart für Windows <tt>Tahoma</tt>.
     */
    public static final String WINDOWS_FONT_TAHOMA = "Tahoma";
    
    /**
     * Dialog Stil für eine reguläre Schriftart.
     */
    public static final String DIALOG_STYLE_REGULAR = "regular";
    
    /**
     * Dialog Stil für eine Überschrift.
     */
    public static final String DIALOG_STYLE_HEADER = "header";
    
    /**
     * Dialog Stil für einen Absatz.
     */
    public static final String DIALOG_STYLE_PARAGRAPH = "paragraph";
    
    /**
     * Dialog Stil für einen Absatz mit geringerem Einzug als
     * {@link #DIALOG_STYLE_PARAGRAPH}.
     */
    public static final String DIALOG_STYLE_PARAGRAPH_1 = "paragraph1";
    
    /**
     * Diese Spalten sind für eine Nachricht (Message) vorgesehen. Sie zeigt
     * einen kurzen Text und ein optionales Icon an.
     */
    private final static String MSG_COLUMNS =
        "12dlu,             center:pref:grow,  12dlu,"
      + "left:200dlu:grow,   12dlu";

    /**
     * Default minimum Breite für einen Dialog.
     */
    final static String DIALOG_MIN_WIDTH = "300dlu";

    /**
     * Default minimum Höhe für einen Dialog.
     */
    final static String DIALOG_MIN_HEIGHT = "200dlu";

    /**
     * Die Spaltenbreite. Zur Nutzung dieser Spalte die Breite als Parameter
     * {0} übergeben.
     */
    private final static String DIALOG_COLUMNS =
        "6dlu,              fill:max({0};pref):grow,       "
      + "6dlu";

    /**
     * Die Zeilen eines Dialogs. Zur Nutzung die minimale Höhe als Parameter
     * {0} übergeben.
     */
    private final static String DIALOG_ROWS =
        "6dlu, max(40dlu;pref), 3dlu, fill:max({0};pref):grow, "
      + "3dlu,1dlu, 6dlu,                  pref, 6dlu";

    /**
     * Zeilen für Nachrichten (Message) Dialoge.
     */
    private final static String MSG_ROWS =
        "12dlu, pref, 12dlu, " + "pref, 3dlu";

    /**
     * Zeilen für Nachrichten (Message) Dialoge mit optionalen Detail Informationen.
     */
    private final static String MSG_DETAIL_ROWS =
        "12dlu, pref, 12dlu, " + "pref, 3dlu, fill:pref:grow, 3dlu";

    public static FormLayout createCommonDialogLayout() {
        // The template's {0} takes the minimum width, giving "fill:max(300dlu;pref):grow" for the
        // content column: it never shrinks below 300 dlu but grows with content or window.
        final String columns = MessageFormat.format(DIALOG_COLUMNS,
                DIALOG_MIN_WIDTH);

        // Row 4 of the template is the growing content row; {0} here becomes "max(200dlu;pref)",
        // so the default dialog body is at least 200 dlu high.
        final String rows = MessageFormat.format(DIALOG_ROWS,
                DIALOG_MIN_HEIGHT);

        return new FormLayout(columns, rows);
    }

    /**
     * The width must be a FormLayout size such as "250dlu"; it is inserted into max(...;pref)
     * unchecked, so a malformed value only fails inside the FormLayout constructor.
     */
    public static FormLayout createCommonDialogLayout(final String minDialogWidth) {
        final String columns = MessageFormat.format(DIALOG_COLUMNS,
                minDialogWidth);

        final String rows = MessageFormat.format(DIALOG_ROWS, DIALOG_MIN_HEIGHT);

        return new FormLayout(columns, rows);
    }

    /**
     * Both values are FormLayout sizes; the height sets the minimum of the growing content row,
     * while the header row stays at max(40dlu;pref).
     */
    public static FormLayout createCommonDialogLayout(final String minDialogWidth,
            final String minDialogHeight) {
        final String columns = MessageFormat.format(DIALOG_COLUMNS,
                minDialogWidth);

        final String rows = MessageFormat.format(DIALOG_ROWS, minDialogHeight);

        return new FormLayout(columns, rows);
    }

    /**
     * Five columns (icon column 2, text column 4) and five rows; subclasses place components by
     * these indices, so changing the templates shifts every cell.
     */
    public static FormLayout createMessageDialogLayout() {
        return new FormLayout(MSG_COLUMNS, MSG_ROWS);
    }

    /**
     * Same as the message layout plus a growing row 6 for the detail area and a 3dlu gap;
     * OkDetailDialog puts its scroll pane in row 6 spanning columns 2 to 4.
     */
    public static FormLayout createDetailMessageDialogLayout() {
        return new FormLayout(MSG_COLUMNS, MSG_DETAIL_ROWS);
    }

    /**
     * Registers four named styles on the given pane; header and both paragraph styles derive from
     * "regular", so font changes to "regular" apply to all.
     */
    public static void addStyle(JTextPane textPane) {
        final Style defaultStyle = StyleContext.getDefaultStyleContext()
                .getStyle(StyleContext.DEFAULT_STYLE);

        final Style regular = textPane.addStyle(DIALOG_STYLE_REGULAR,
                defaultStyle);
        
        StyleConstants.setFontFamily(regular, WINDOWS_FONT_TAHOMA);
        StyleConstants.setFontSize(regular, 11);

        final Style headerStyle = textPane.addStyle(DIALOG_STYLE_HEADER,
                regular);
        StyleConstants.setBold(headerStyle, true);
        // Repeats the inherited size of 11 so the header keeps 11 points even if the regular size
        // is changed.
        StyleConstants.setFontSize(headerStyle, 11);

        // Default style for paragraphs
        final Style paragraphStyle = textPane.addStyle(
                DIALOG_STYLE_PARAGRAPH, regular);
        StyleConstants.setSpaceAbove(paragraphStyle, 5);
        // Paragraphs are indented 15 points, paragraph1 only 5; both add 5 points above.
        StyleConstants.setLeftIndent(paragraphStyle, 15);

        // Paragraph style with a smaller left indent
        final Style paragraph1Style = textPane.addStyle(
                DIALOG_STYLE_PARAGRAPH_1, regular);
        StyleConstants.setSpaceAbove(paragraph1Style, 5);
        StyleConstants.setLeftIndent(paragraph1Style, 5);
        
    }

}

package de.seltezo.swinger.dialog.action;

/**
 * Schlüssel zu den Texten der Aktionen. Dabei wird als Ressourcenbündel
 * standartmäßig {@link #DIALOG_DEFAULT_RESOURCE} verwendet.
 */
public interface ActionConst {

    /** Namensschema der Language Resource Dateien. */
    public static final String DIALOG_DEFAULT_RESOURCE =
        "de.seltezo.swinger.dialog.action.DialogActionText";

    // die verschiedenen feld bezeichnungen

    /** BtnOk. */
    public static final String DIALOG_OK =
        "dialog.action.ok";

    /** BtnAbort. */
    public static final String DIALOG_ABORT =
        "dialog.action.abort";

    /** BtnHelp. */
    public static final String DIALOG_HELP =
        "dialog.action.help";

    /** BtnOpen. */
    public static final String DIALOG_DETAIL_OPEN =
        "dialog.action.detail.open";

    /** BtnClose. */
    public static final String DIALOG_DETAIL_CLOSE =
        "dialog.action.detail.close";

    // Fehlerdialog

    /** Fenstertitel des Fehlerdialogs. */
    public static final String DIALOG_ERROR_TITLE =
        "dialog.error.title";

    /** Default Fehlermeldung. */
    public static final String DIALOG_DEFAULT_ERROR_MSG =
        "dialog.default.error.msg";

}

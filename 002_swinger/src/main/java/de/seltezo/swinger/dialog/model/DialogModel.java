package de.seltezo.swinger.dialog.model;

/**
 * Model eines Dialogs. Die Aktionen des Dialogs vermerken hier, mit welchem Knopf er geschlossen
 * wurde (100 OK, 200 Abbruch); der Aufrufer liest den Code danach aus.
 */
public interface DialogModel {

    /** Name of the property fired by setAction. */
    String PROPERTY_ACTION = "action";

    /**
     * This holds the closing button's code only after the dialog was closed through one of its
     * actions.
     */
    int getAction();

    void setAction(int _action);

}

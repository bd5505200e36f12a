/*
 * Stand-in for TranslatorFactory of the outside library de.awtools.lang, which is not available
 * here. It holds only the calls swinger makes and hands them on to java.util.ResourceBundle.
 */
package de.awtools.lang;

import java.util.ResourceBundle;

/**
 * Liefert die Übersetzungen eines Ressourcenbündels.
 */
public final class TranslatorFactory {

    private static final TranslatorFactory DEFAULT_INSTANCE = new TranslatorFactory();

    private TranslatorFactory() {
        // Nur über defaultInstance().
    }

    public static TranslatorFactory defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The translator is the bundle of that base name for the default locale.
     */
    public ResourceBundle getTranslator(final String _baseName) {
        return ResourceBundle.getBundle(_baseName);
    }

}

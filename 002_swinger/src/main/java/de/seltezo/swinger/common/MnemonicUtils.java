package de.seltezo.swinger.common;

import org.apache.commons.lang.StringUtils;

/**
 * A collection of mnemonic helper methods.
 * 
 */
public class MnemonicUtils {

    /** Mnemonic-Zeichen. */
    private static final char MNEMONIC = '&';

    private static final String MNEMONIC_STR = String.valueOf(MNEMONIC);

    /**
     * Ermittelt einen {@link Integer}-Wert aus dem mit "&amp;" vorangestellten
     * Zeichen eines Strings (als Grossbuchstabe).
     * <ul>
     * <li>"mnemonic" - [null]</li>
     * <li>"ma&amp;nemonic" - 'N'</li>
     * <li>"man&amp;e&amp;monic" - 'E'</li>
     * <li>"man&amp;&amp;emonic" - [null]</li>
     * </ul>
     * Folgende Regeln gelten:
     * <ul>
     * <li>&quot;&amp;&quot; am Ende des Strings ist ungueltig, hier wird
     * <code>null</code> zurueckgeliefert.</li>
     * <li>&quot;&amp;&amp;&quot; laedt <b>niemals</b> zum Mnemonic ein. Ein String wie
     * "man&amp;&amp;emonic" liefert ebenfalls <code>null</code> zurueck.</li>
     * <li>Nur das erste &quot;&amp;&quot; wird beachtet.</li>
     * </ul>
     * 
     * @param mnemonicKey
     *            Der String mit dem Mnemonic. Mnemonics werden mit '&amp;' gemacht.
     * @return Der Char-Wert als {@link Integer} oder <code>null</code>.
     */
    public static Integer mnemonic(String mnemonicKey) {
        // The character is upper-cased so a letter matches its KeyEvent virtual key code. Example:
        // "ma&nemonic" gives 'N', 78.
        Character mnemonic = getMnemonicCharacter(mnemonicKey);

        if (mnemonic == null) {
            return null;
        }

        char c = Character.toUpperCase(mnemonic.charValue());
        return new Integer(c);
    }

    /**
     * Liefert das Zeichen aus dem Mnemonic String. <code>null</code>, wenn kein
     * Mnemonic im Text angegeben ist.
     * 
     * @param text
     *            Text mit eventuell einem Mnemonic.
     * @return Das Mnemonic inmitten des Textes.
     */
    public static Character getMnemonicCharacter(String text) {
        // Null text has no index and yields null.
        int index = StringUtils.indexOf(text, MNEMONIC);

        if (index < 0) {
            return null;
        }

        // A trailing '&' has no following character.
        if (index >= text.length() - 1) {
            return null;
        }

        char c = text.charAt(index + 1);

        // "&&" yields no mnemonic. Ampersands after the first are never examined.
        if (c == MNEMONIC) {
            return null;
        }

        return new Character(text.charAt(index + 1));
    }

    /**
     * Entfernt das erste Mnemonic-Zeichen '&amp;' aus einem String.
     */
    public static String removeMnemonic(String text) {
        // '&' has no special meaning in a regular expression, so this removes exactly the first
        // ampersand. Text must not be null. Example: "man&&emonic" becomes "man&emonic".
        return text.replaceFirst(MNEMONIC_STR, "");
    }

}

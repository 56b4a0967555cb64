/*
 * Supplies the Greek small letter pi as a one-character string.
 */
package com.lorvilor.kom.theme;

public class PiSymbol {
    public static String getPi() {
        return "\u03C0"; // pi
    }
}

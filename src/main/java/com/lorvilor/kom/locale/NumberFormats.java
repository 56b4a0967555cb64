/*
 * Formats an int with the default-locale NumberFormat, creating a new formatter on every call.
 */
package com.lorvilor.kom.locale;

import java.text.NumberFormat;

public class NumberFormats {

    public static String format(int number) {
        NumberFormat nf = NumberFormat.getInstance();
        return nf.format(number);
    }
}

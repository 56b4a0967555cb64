/*
 * Fills placeholders in a template by plain text replacement, replacing every occurrence: '%@',
 * '%1$@' and '%2$@' for strings, and '%d', '%1$d' and '%2$d' for numbers.
 */
package com.lorvilor.kom.locale;

public class StringFormats {

    public static String formatString(String text, String value) {
        return text.replace("%@", value);
    }

    public static String formatTwoStrings(String text, String value1, String value2) {
        // Replacements run in order, so if value1 itself contains '%2$@', that text is replaced by
        // value2 as well.
        return text.replace("%1$@", value1)
                .replace("%2$@", value2);
    }

    public static String formatInt(String text, int number) {
        return text.replace("%d", NumberFormats.format(number));
    }

    public static String formatStringAndLong(String text, String value, long number) {
        return text.replace("%1$@", value)
                .replace("%2$d", NumberFormats.format((int) number));
    }

    public static String formatTwoInts(String text, int number1, int number2) {
        return text.replace("%1$d", NumberFormats.format(number1))
                .replace("%2$d", NumberFormats.format(number2));
    }

    public static String formatLongAndString(String text, long number, String value) {
        // Unlike the other methods, the number is written with Long.toString, without locale
        // grouping.
        return text.replace("%1$d", Long.toString(number))
                .replace("%2$@", value);
    }
}

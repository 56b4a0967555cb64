/*
 * Formats a whole-number percentage with the default locale's percent format, dividing by 100
 * first, so a value of 25 is passed as 0.25.
 */
package com.lorvilor.kom.expression;

import java.text.NumberFormat;

//Percentage
public class Percent {

    private long value;

    private Percent(long value) {
        this.value = value;
    }

    public static Percent of(long value) {
        return new Percent(value);
    }

    public String toString() {
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        return numberFormat.format((double)value/100);
    }
}

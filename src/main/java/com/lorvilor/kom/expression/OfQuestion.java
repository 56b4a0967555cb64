/*
 * Stores a value and a percent and writes them as a percent-of phrase; toText ignores the Context
 * and returns the same text as toString.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

//Percentage question.
//25% of 80
public class OfQuestion implements Statement {

    private long value;
    private long percent;

    public OfQuestion(long value, long percent) {
        this.value = value;
        this.percent = percent;
    }

    public long getValue() {
        return value;
    }

    public long getPercent() {
        return percent;
    }

    @Override
    public String toText(Context context) {
        return toString();
    }

    public int hashCode() {
        // Example: value 80 and percent 25 give Long.hashCode(80 + 925) = 1005.
        return Long.valueOf(value + 37 * percent).hashCode();
    }

    public String toString() {
        return Percent.of(percent) + " of " + value;
    }
}

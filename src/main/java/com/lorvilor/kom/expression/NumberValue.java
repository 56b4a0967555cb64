/*
 * Wraps a single long so it can be shown as a Displayable, formatting through NumberFormatter for
 * both toString and toText; equality and hash code follow the numeric value. valuesOf converts an
 * array of longs into an array of wrappers of the same length and order.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

import com.lorvilor.kom.util.NumberFormatter;

public class NumberValue implements Displayable {

    private long value;

    public NumberValue(long value) {
        this.value = value;
    }

    public static NumberValue[] valuesOf(long[] values) {
        NumberValue[] result = new NumberValue[values.length];

        for (int i = 0; i < values.length; i++)
            result[i] = new NumberValue(values[i]);

        return result;
    }

    @Override
    public String toText(Context context) {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;

        if (!(o instanceof NumberValue))
            return false;

        NumberValue v = (NumberValue)o;
        return value == v.value;
    }

    public int hashCode() {
        return Long.valueOf(value).hashCode();
    }

    public String toString() {
        return NumberFormatter.formatNumber(value);
    }
}

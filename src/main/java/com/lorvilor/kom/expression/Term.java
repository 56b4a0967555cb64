/*
 * Holds a long value paired with an Operation, displayed through NumberFormatter and ordered by
 * value alone, so terms with equal values compare as 0 whatever their operation. valuesOf copies
 * the values of an array of terms into a long array in the same order.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

import com.lorvilor.kom.util.NumberFormatter;

public class Term implements Displayable, Statement, Comparable {

    private long value;
    private Operation operation;

    public Term(long value, Operation operation) {
        this.value = value;
        this.operation = operation;
    }

    public static long[] valuesOf(Term[] terms) {
        long[] result = new long[terms.length];

        for (int i = 0; i < terms.length; i++)
            result[i] = terms[i].getValue();
        return result;
    }

    public int compareValue(Term other) {
        return (Long.valueOf(getValue())).compareTo(other.getValue());
    }

    @Override
    public String toText(Context context) {
        return toString();
    }

    @Override
    public String toString() {
        return NumberFormatter.formatNumber(value);
    }

    @Override
    public int compareTo(Object o) {
        // Casting means that comparing with anything other than a Term throws a
        // ClassCastException.
        return compareValue((Term)o);
    }

    public Operation getOperation() {
        return operation;
    }

    public long getValue() {
        return value;
    }
}

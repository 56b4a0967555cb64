/*
 * Wraps a long for display; toString and toText both return NumberFormatter's formatting, with no
 * Context-specific rendering.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

import com.lorvilor.kom.util.NumberFormatter;

/**
 * Represents a number rendered in the UI, formatted by {@link NumberFormatter}.
 */
public class NumberLiteral extends ExpressionNode {

    private long value;

    public NumberLiteral(long value) {
        this.value = value;
    }

    @Override
    public String toText(Context context) {
        return toString();
    }

    public boolean isNegative() {
        // Zero counts as non-negative.
        return value<0L;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return NumberFormatter.formatNumber(value);
    }
}

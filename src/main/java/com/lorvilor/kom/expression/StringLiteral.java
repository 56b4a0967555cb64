/*
 * Wraps a string for display; toText ignores the Context and returns it unchanged, just as
 * toString does.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

/**
 * Show a string in the UI.
 */
public class StringLiteral extends ExpressionNode {
    private String text;

    public StringLiteral(String text) {
        this.text = text;
    }

    @Override
    public String toText(Context context) {
        return toString();
    }

    @Override
    public String toString() {
        return text;
    }
}

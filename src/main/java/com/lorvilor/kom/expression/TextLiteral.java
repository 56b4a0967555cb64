/*
 * Wraps a string as a Displayable whose toText ignores the Context and returns the text as it is.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

/**
 * Display implementations can plug in here anything they need to show.
 */
public class TextLiteral implements Displayable {
    private String text;

    public TextLiteral(String text) {
        this.text = text;
    }

    /**
     * Wraps each element, in order, into an array of the same length; an empty input gives an
     * empty array.
     */
    public static TextLiteral[] fromStrings(String[] items) {
        TextLiteral[] result = new TextLiteral[items.length];
        for (int i=0; i<items.length; i++) {
            result[i] = new TextLiteral(items[i]);
        }
        return result;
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

/*
 * Builds selection text by concatenation: columnEquals("A", 7) gives "A=7"; combineClauses joins
 * with " and ".
 */
package com.lorvilor.kom.cursor;

public class Clauses {
    public static final String columnEquals(String column, int value) {
        return column + "=" + Integer.toString(value);
    }
    
    public static final String combineClauses(String x, String y) {
        return x + " and " + y;
    }
}

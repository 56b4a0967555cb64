/*
 * Represents a power of a numeric base or of a named placeholder and renders it as base^exponent,
 * with brackets around a name. Numeric instances compute value once in the constructor and compare
 * on it, while computePower separately multiplies the base by itself exponent times. SquareRoot
 * reuses the class with exponent −1.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

public class Power implements Displayable, Statement, Comparable {

    private long value;
    private long base;
    private long exponent;
    private String name;
    /**
     * When set, an exponent of 1 is omitted, so 7^1 prints as 7.
     */
    private boolean hideUnitExponent;

    public Power(long base, long exponent) {
        this.base = base;
        this.exponent = exponent;
        computeValue();
    }

    public Power(long base, long exponent, boolean hideUnitExponent) {
        this(base, exponent);
        this.hideUnitExponent = hideUnitExponent;
    }

    /**
     * Named instances never run computeValue, so their value stays 0 and they compare as zero.
     */
    public Power(String name, long exponent) {
        this.name = name;
        this.exponent = exponent;
    }

    private void computeValue() {
        // The exponent −1 used by SquareRoot stores the base itself as the value.
        if (exponent == -1)
            this.value = this.base;
        else {
            long value = 1;

            for (int i = 0; i < 2 * exponent; i++)
                value = value * this.base;
            this.value = value;
        }
    }

    public int compareValue(Power other) {
        if (this.value > other.getValue())
            return 1;
        else if (this.value < other.getValue())
            return -1;
        else
            return 0;
    }

    public String getLabel() {
        return name != null ? name : Long.toString(base);
    }

    @Override
    public String toText(Context context) {
        return toString();
    }

    public long getBase() {
        return base;
    }

    public long getExponent() {
        return exponent;
    }

    @Override
    public int compareTo(Object o) {
        return compareValue((Power)o);
    }

    public boolean isExponentVisible() {
        return !hideUnitExponent || exponent != 1;
    }

    public long computePower() {
        // The loop multiplies the base exponent times, so base 3 with exponent 4 gives 81; a
        // negative exponent also returns 1 because the loop never runs.
        if(exponent == 0)
            return 1;

       long w = 1;
       for (int i = 0; i < exponent; i++)
           w *= base;
       return w;
    }

    public long getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return (int)(base + 31 * exponent);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();

        if (name != null)
            b.append("(").append(name).append(")");
        else
            b.append(base);

        if (isExponentVisible())
            b.append("^").append(exponent).toString();
        return b.toString();
    }
}

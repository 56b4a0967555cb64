/*
 * Power with exponent −1 that prints as sqrt(label) and whose computePower truncates Math.sqrt of
 * the base, so 10 gives 3.
 */
package com.lorvilor.kom.expression;

public class SquareRoot extends Power {

    public SquareRoot(long value) {
        super(value, -1);
    }

    public SquareRoot(String name) {
        super(name, -1);
    }

    @Override
    public long computePower() {
        return (long) Math.sqrt(getBase());
    }

    @Override
    public String toString() {
        return "sqrt(" + getLabel() +")";
    }
}

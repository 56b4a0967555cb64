/*
 * Rational number on two longs whose arithmetic methods each return a new Fraction and never
 * reduce, so callers use reduce() when they want lowest terms. applyOperation sends an Operation
 * to the integer or the fraction variant. Comparison cross-multiplies, while equals and hashCode
 * compare the stored numerator and denominator exactly.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

import com.lorvilor.kom.util.MathUtils;

public class Fraction implements Displayable, Comparable {

    private long numerator;
    private long denominator;

    public Fraction(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public long getNumerator() {
        return numerator;
    }

    public Fraction multiply(long n) {
        return new Fraction(numerator * n, denominator);
    }

    /**
     * The integer form supports all four basic operations; any other Operation throws a
     * RuntimeException.
     */
    public Fraction applyOperation(long n, Operation op) {
        if (op == Operation.MULTIPLICATION)
            return multiply(n);
        else if (op == Operation.DIVISION)
            return divide(n);
        else if (op == Operation.ADDITION)
            return add(n);
        else if (op == Operation.SUBTRACTION)
            return subtract(n);
        else
            throw new RuntimeException("Unknown operation " + op);
    }

    public Fraction multiply(Fraction other) {
        return new Fraction(numerator * other.getNumerator(), denominator * other.getDenominator());
    }

    /**
     * Only multiplication and division are supported between two fractions; addition and
     * subtraction throw.
     */
    public Fraction applyOperation(Fraction other, Operation op) {
        if (op == Operation.MULTIPLICATION)
            return multiply(other);
        else if (op == Operation.DIVISION)
            return divide(other);
        else
            throw new RuntimeException("Unknown operation " + op);
    }

    public String toText(Context context) {
        return toString();
    }

    public long getDenominator() {
        return denominator;
    }

    public Fraction divide(long n) {
        return new Fraction(numerator, denominator * n);
    }

    public Fraction divide(Fraction other) {
        return new Fraction(numerator * other.getDenominator(), denominator * other.getNumerator());
    }

    /**
     * Compares by cross-multiplying: 1/2 against 2/3 gives 3 and 4, so the result is negative. The
     * sign is correct only when both denominators have the same sign.
     */
    public int compareValue(Fraction other) {
        long n1 = getNumerator() * other.getDenominator();
        long n2 = getDenominator() * other.getNumerator();
        return Long.valueOf(n1).compareTo(n2);
    }

    /**
     * Divides both parts by MathUtils.gcd of the two; if that is 2, then 6/8 becomes 3/4.
     */
    public Fraction reduce() {
        long n = MathUtils.gcd(numerator, denominator);
        return new Fraction(numerator/n, denominator/n);
    }

    public Fraction add(long n) {
        // Adds n by scaling it to the denominator: 1/3 + 2 gives (1 + 6)/3, which is 7/3.
        return new Fraction(numerator + (n * denominator), denominator);
    }

    public int compareTo(Object o) {
        return compareValue((Fraction)o);
    }

    public Fraction subtract(long n) {
        return new Fraction(numerator - (n * denominator), denominator);
    }

    public Fraction scale(long scale) {
        return new Fraction(numerator * scale, denominator * scale);
    }

    /**
     * Equality is on the stored parts, so 1/2 and 2/4 are not equal even though compareValue
     * returns 0 for them.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Fraction))
            return false;

        Fraction other = (Fraction)o;
        return numerator == other.numerator && denominator == other.denominator;
    }

    public int hashCode() {
        return (int) (numerator + (31 * denominator));
    }

    public String toString() {
        return numerator + " / " + denominator;
    }
}

/*
 * Produces random reduced fractions from settings that chained setters configure before next() or
 * generateDistinct() is called. next() wraps generateCandidate(), which redraws a denominator and
 * numerator until the pair passes its filters. next() then rejects any result equal to the
 * constraint fraction. generateDistinct() calls next() repeatedly and keeps only results the set
 * has not seen.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.util.RangedPicker;
import com.lorvilor.kom.util.UnavailableValueException;

import java.util.HashSet;
import java.util.Set;

public class FractionGenerator {

    private boolean mustExceedOne = false;
    private boolean properOnly = false;
    /**
     * Upper end of the numerator range, unless properOnly caps it lower.
     */
    private long limit = 1000;
    /**
     * Upper end of the denominator range, set through setUpperBound.
     */
    private long upperBound;
    private Long minDenominator;
    private Long maxDenominator;
    private Long minValue;
    /**
     * A fraction next() must not return, compared by numerator and denominator after reduction.
     */
    private Fraction constraint;

    /**
     * Loops until a candidate passes every check. It rejects an empty numerator range and a
     * numerator not above the denominator when mustExceedOne is set. It also rejects a reduced
     * denominator below minValue and a numerator that is an exact multiple of the denominator.
     */
    private Fraction generateCandidate() {
        while (true) {
            // The pickers are rebuilt on every pass, so a cap set on one pass does not carry over.
            // minValue also serves as the lowest denominator, with 2 as the start when it is
            // unset.
            RangedPicker denominatorPicker = RangedPicker.startingAt(minValue == null ? 2 : minValue).to(upperBound);
            RangedPicker numeratorPicker = RangedPicker.startingAt(1).to(limit);
            // The numerator picker is restricted to values coprime with minDenominator, and the
            // denominator picker to values coprime with maxDenominator.
            if (minDenominator != null)
                numeratorPicker.coprimeWith(minDenominator);
            if (maxDenominator != null)
                denominatorPicker.coprimeWith(maxDenominator);
            long denominator = denominatorPicker.next();

            // Caps the numerator at denominator - 1. With denominator 2 only numerator 1 remains.
            if (properOnly)
                numeratorPicker.to(denominator - 1);

            long numerator;
            try {
                numerator = numeratorPicker.next();
            } catch (UnavailableValueException e) {
                continue;
            }

            if (mustExceedOne && denominator >= numerator)
                continue;

            // With minValue 3, the pair 2/4 reduces to 1/2, and its denominator 2 falls below 3,
            // so it is redrawn.
            if (minValue != null && new Fraction(numerator, denominator).reduce().getDenominator() < minValue)
                continue;

            // Whole-number results such as 6/3 are rejected.
            if (numerator % denominator == 0)
                continue;

            // Reduction puts the result in lowest terms, so 4/6 is returned as 2/3.
            return new Fraction(numerator, denominator).reduce();
        }
    }

    public Fraction next() {

        Fraction fraction;
        do {
            fraction = generateCandidate();
        } while (constraint != null && fraction.getNumerator() == constraint.getNumerator() //
                && fraction.getDenominator() == constraint.getDenominator());

        return fraction;
    }

    public FractionGenerator setLimit(long limit) {
        this.limit = limit;
        return this;
    }

    public FractionGenerator setConstraint(Fraction fraction) {
        this.constraint = fraction;
        return this;
    }

    /**
     * Duplicates are found through the set's contains, so they depend on Fraction's equality.
     * count must not exceed the number of distinct fractions the settings can produce, or the
     * inner loop keeps drawing.
     */
    public Fraction[] generateDistinct(int count) {
        Set results = new HashSet();
        Fraction[] generated = new Fraction[count];
        for (int i = 0; i < count; i++) {
            Fraction next;
            do {
                next = next();
            } while (results.contains(next));
            results.add(next);
            generated[i] = next;
        }
        return generated;
    }

    public FractionGenerator properFraction() {
        // Throws if mustExceedOne is already set.
        if (mustExceedOne)
            throw new RuntimeException("Cannot be a proper fraction AND larger than one");
        properOnly = true;
        return this;
    }

    public FractionGenerator setUpperBound(long value) {
        this.upperBound = value;
        return this;
    }

    public FractionGenerator setMinDenominator(long value) {
        this.minDenominator = value;
        return this;
    }

    public FractionGenerator setMaxDenominator(long value) {
        this.maxDenominator = value;
        return this;
    }

    public FractionGenerator setMinValue(long value) {
        this.minValue = value;
        return this;
    }

}

package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.util.RangedPicker;
import com.lorvilor.kom.util.UnavailableValueException;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds random reduced fractions. The second value is drawn from the configured bounds, and the
 * first from 1 to limit.
 */
public class FractionGenerator {

    private boolean properOnly = false;
    private boolean mustExceedOne = false;
    private long limit = 1000;
    private long upperBound;
    private Long minDenominator;
    private Long maxDenominator;
    private Long minValue;
    private Fraction constraint;

    /**
     * Loops until a candidate passes every check. It rejects an empty divisor range and a first
     * value not below the second when properOnly is set. It also rejects a reduced denominator
     * below minValue and a first value that is an exact multiple of the second.
     */
    private Fraction generateCandidate() {
        while (true) {
            RangedPicker val = RangedPicker.startingAt(minValue == null ? 2 : minValue).to(upperBound);
            RangedPicker div = RangedPicker.startingAt(1).to(limit);
            if (minDenominator != null)
                div.coprimeWith(minDenominator);
            if (maxDenominator != null)
                val.coprimeWith(maxDenominator);
            long value = val.next();

            // Caps the divisor at value - 1. With value 2 only divisor 1 remains.
            if (mustExceedOne)
                div.to(value - 1);

            long divisor;
            try {
                divisor = div.next();
            } catch (UnavailableValueException e) {
                continue;
            }

            if (properOnly && value >= divisor)
                continue;

            if (minValue != null && new Fraction(divisor, value).reduce().getDenominator() < minValue)
                continue;

            // Rejects pairs such as 6 and 3, which reduce to a whole number.
            if (divisor % value == 0)
                continue;

            return new Fraction(divisor, value).reduce();
        }
    }

    /**
     * Redraws while the result equals the constraint in both numerator and denominator.
     */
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
     * Distinctness depends on Fraction equality in the HashSet. The loop runs until count
     * different fractions are found.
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
        // Throws if properOnly is already set.
        if (properOnly)
            throw new RuntimeException("Cannot be a proper fraction AND larger than one");
        mustExceedOne = true;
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

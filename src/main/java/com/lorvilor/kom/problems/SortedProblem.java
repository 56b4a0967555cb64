/*
 * Draws four distinct proper fractions, sorts them in their natural ascending order, and gives the
 * sorted array to the subclass to present.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Fraction;

import java.util.Arrays;

public abstract class SortedProblem extends AbstractGenerator {
    @Override
    protected void generate() {
      	Fraction[] fractions =
            new FractionGenerator().setMinValue(2).setUpperBound(9).properFraction().generateDistinct(4);
      	Arrays.sort(fractions);
      	present(fractions);
    }

    public abstract void present(Fraction[] values);
}

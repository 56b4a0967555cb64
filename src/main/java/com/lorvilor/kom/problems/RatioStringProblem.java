/*
 * Shows a proper fraction next to its percent and asks for either its numerator or its
 * denominator, with three other whole numbers from the 1 to 9 picker as choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Percent;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class RatioStringProblem extends AbstractGenerator {

    @Override
    protected void generate() {
        long factor = new RangedPicker()
            .choicesFrom(new long[] {2, 4, 5, 10})
            .next();

        // Numerators stay below the factor, which gives a proper fraction; factor 2 always yields
        // 1/2.
        long fractionResult = RangedPicker
            .startingAt(1)
            .to(factor - 1)
            .next();

        boolean withNumerator = RandomUtils.coinFlip();

        Fraction fraction = new Fraction(fractionResult, factor);

        Operand leftBase;
        long result;
        
        if (withNumerator) {
            leftBase = Operand.ofNegatedFraction(fraction);
            result = fractionResult;
        } else {
          	leftBase = Operand.ofInvertedFraction(fraction);
            result = factor;
        }

        // Every factor divides 100, so the percent is exact, e.g. 3/4 gives 75.
        Percent percent = Percent.of(fractionResult * 100 / factor);
      	Formula formula = new Formula(leftBase, Operand.ofText(percent.toString()));
      	addProblem(formula);
        addLongValue(result);

        // An answer of 10 already lies outside the picker's range, so excluding it then changes
        // nothing.
        RangedPicker picker = RangedPicker
            .startingAt(1)
            .to(9)
      	    .exclude(result);

        addRandomChoice(picker);
    }    
}

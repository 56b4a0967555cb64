package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.TermAnswer;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Builds a problem from a scaled proper fraction; the options are three distinct proper fractions,
 * then the unscaled fraction.
 */
public class FractionAddPair extends AbstractGenerator {
    @Override
    protected void generate() {
        Fraction fraction = new FractionGenerator().
                setMinValue(2).
                setUpperBound(9).
                properFraction().
                next();

        // Both generators use value range 2 to 9, so the scale factor and the fraction parts share
        // that range.
        Fraction question = fraction.scale(RangedPicker.startingAt(2).to(9).next());
        Fraction[] wrongFractions = new FractionGenerator().setMinValue(2).setUpperBound(9)
                .properFraction().setConstraint(fraction).generateDistinct(3);

        // The problem is the scaled fraction. The three generated fractions are added as options
        // before the unscaled one.
        addProblem(new TermAnswer(question));
        addOptionArray(wrongFractions);
        addAnswer(fraction);
    }
}

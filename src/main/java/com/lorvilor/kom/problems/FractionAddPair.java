package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.TermAnswer;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Builds a problem from a scaled proper fraction; the steps are three distinct proper fractions,
 * then the unscaled fraction.
 */
public class FractionAddPair extends AbstractGenerator {
    @Override
    protected void generate() {
        Fraction allocation = new FractionGenerator().
                setMinValue(2).
                setUpperBound(9).
                properFraction().
                next();

        // Both generators use value range 2 to 9, so the scale factor and the fraction parts share
        // that range.
        Fraction question = allocation.scale(RangedPicker.startingAt(2).to(9).next());
        Fraction[] answers = new FractionGenerator().setMinValue(2).setUpperBound(9)
                .properFraction().setConstraint(allocation).generateDistinct(3);

        // The problem is the scaled fraction. The three generated fractions are added as steps
        // before the unscaled one.
        addProblem(new TermAnswer(question));
        addStepArray(answers);
        addStep(allocation);
    }
}

/*
 * Builds one addition of two operands from 1 to 10 and hides one of them at random. It then adds
 * the reversed statement, the hidden operand as the answer and three distinct wrong values, in
 * that order, through the inherited AbstractGenerator calls.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class SimpleGenerateProblem extends AbstractGenerator {

    @Override
    protected void generate() {

        // Placeholder only; both branches of the coin flip overwrite it.
        long hidden = 0;
        RangedPicker limit = RangedPicker.startingAt(1).to(10);
        Expression sum = new ProblemGenerator(Operation.ADDITION).withLeftSource(limit) //
                .withRightSource(limit) //
                .next();
        // One operand is hidden and becomes the answer. Operands are 1 to 10, so the hidden value
        // always lies in the 0 to 10 range of the wrong choices.
        if (RandomUtils.coinFlip()) {
            sum.withFirstHidden();
            hidden = sum.getFirstValue();
        } else {
            sum.withSecondHidden();
            hidden = sum.getSecondValue();
        }
        addStringValue(sum.withReversed(true).toString());
        addLongValue(hidden);
        // Excluding the answer from the eleven values 0 to 10 leaves ten, so three distinct wrong
        // values always exist.
        addNumbers(RangedPicker.startingAt(0).to(10).exclude(hidden).nextDistinct(3));
    }

}

/*
 * Gives SequenceProblem a subtraction built from a right operand and a result, each 0 to 10, and
 * three distinct wrong values from 0 to 10.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class StepsSplitProblem extends SequenceProblem {

    @Override
    public long[] pickWrongValues(long result) {
        // Results are 0 to 10, so excluding one leaves ten values for the three picks.
        return RangedPicker.startingAt(0).to(10).exclude(result).nextDistinct(3);
    }

    @Override
    public Expression createExpression() {
        // Right operand and result are both 0 to 10, so the left operand is at most 20.
        RangedPicker limit = RangedPicker.startingAt(0).to(10);
        return new ProblemGenerator(Operation.SUBTRACTION).withRightSource(limit) //
                .withResultSource(limit) //
                .next();
    }
}

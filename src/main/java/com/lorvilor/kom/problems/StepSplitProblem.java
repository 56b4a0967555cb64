/*
 * Gives SequenceProblem an addition of two operands from 0 to 10 and, for any result, three
 * distinct wrong values.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class StepSplitProblem extends SequenceProblem {

    /**
     * Sums of 0 or 1 fall below this range, so for them no value in the range equals the result.
     */
    @Override
    public long[] pickWrongValues(long result) {
        // Three distinct wrong values from 2 to 20, never equal to the result.
        return RangedPicker.startingAt(2).to(20).exclude(result).nextDistinct(3);
    }

    @Override
    public Expression createExpression() {
        // Both operands are 0 to 10, so the sum is at most 20.
        RangedPicker limit = RangedPicker.startingAt(0).to(10);
        // One picker object serves both operands.
        return new ProblemGenerator(Operation.ADDITION).withLeftSource(limit) //
                .withRightSource(limit) //
                .next();
    }
}

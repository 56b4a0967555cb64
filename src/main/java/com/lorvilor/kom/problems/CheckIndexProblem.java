/*
 * Supplies TripleProblem with an addition generator that draws both operands from 1 to 10, so the
 * sums range from 2 to 20.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class CheckIndexProblem extends TripleProblem {

    @Override
    public ProblemGenerator createGenerator() {
        // Both operands are 1 to 10. Returns the configured generator rather than a built
        // expression.
        RangedPicker limit = RangedPicker.startingAt(1).to(10);
        // A single picker object feeds both sides.
        return new ProblemGenerator(Operation.ADDITION).withLeftSource(limit) //
                .withRightSource(limit);
    }
}

/*
 * Supplies SmallestProblem with the four addition expressions it compares, drawn from one shared
 * picker for both sides.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class ReadIndexProblem extends SmallestProblem {

    @Override
    protected Expression[] createExpressions() {
        // Four sums with operands 1 to 10 and unique operands across them.
        RangedPicker limit = RangedPicker.startingAt(1).to(10);
        // The sums therefore range from 2 to 20.
        return new ProblemGenerator(Operation.ADDITION).withLeftSource(limit) //
                .withRightSource(limit) //
                .withUniqueOperands() //
                .generate(4);
    }
}

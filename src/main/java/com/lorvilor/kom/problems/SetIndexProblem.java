/*
 * Builds the four subtraction expressions that the inherited LargestProblem logic receives through
 * createExpressions. Each call creates fresh pickers and a fresh generator.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class SetIndexProblem extends LargestProblem {

    @Override
    protected Expression[] createExpressions() {
        // Left is 2 to 20. Right is 1 to 10 and limited by left through withLimit. Operands are
        // unique across the four.
        RangedPicker left = RangedPicker.startingAt(2).to(20);
        // The right picker takes the left picker object itself, so left must exist first, and both
        // pickers serve all four generated expressions.
        RangedPicker right = RangedPicker.startingAt(1).to(10).withLimit(left);
        return new ProblemGenerator(Operation.SUBTRACTION) //
                .withLeftSource(left) //
                .withRightSource(right) //
                .withUniqueOperands() //
                .generate(4);
    }
}

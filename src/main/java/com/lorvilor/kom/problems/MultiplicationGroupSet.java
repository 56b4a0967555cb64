/*
 * Supplies SmallestProblem with four multiplication problems built with unique operands, both
 * drawn from one picker over 2 to 10, so no factor is 0 or 1.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationGroupSet
extends SmallestProblem
{
    @Override
    protected Expression[] createExpressions()
    {
        RangedPicker picker = RangedPicker
            .startingAt(2)
            .to(10);
        return new ProblemGenerator(Operation.MULTIPLICATION)
            .withLeftSource(picker)
            .withRightSource(picker)
            .withUniqueOperands()
            .generate(4);
    }
}

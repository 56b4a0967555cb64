/*
 * Supplies LargestProblem with four multiplication problems built with unique operands, both drawn
 * from one picker over 1 to 10, so the products lie between 1 and 100.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationGroupSetTen
extends LargestProblem
{
    @Override
    protected Expression[] createExpressions()
    {
        RangedPicker picker = RangedPicker
            .startingAt(1)
            .to(10);
        return new ProblemGenerator(Operation.MULTIPLICATION)
            .withLeftSource(picker)
            .withRightSource(picker)
            .withUniqueOperands()
            .generate(4);
    }
}

/*
 * Supplies SequenceProblem with a multiplication of two operands from 0 to 10, and with three
 * distinct wrong values from 0 to 100 other than the answer, the same range the products fall in.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationTableSet
extends SequenceProblem
{
    @Override
    public long[]pickWrongValues(long answer)
    {
        return RangedPicker
            .startingAt(0)
            .to(100)
            .exclude(answer)
            .nextDistinct(3);
    }

    @Override
    public Expression createExpression()
    {
        RangedPicker picker = RangedPicker
            .startingAt(0)
            .to(10);
        return new ProblemGenerator(Operation.MULTIPLICATION)
            .withLeftSource(picker)
            .withRightSource(picker)
            .next();
    }
}

/*
 * Supplies a FractionProblem with an addition expression whose two operands are each drawn from 1
 * to 10, and with three distinct decoy numbers from 1 to 10 that differ from the expression's
 * resolved value.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class AdditionExpressionProblem extends FractionProblem {
    @Override
    protected Expression createBase(ProblemGenerator generator) {
        RangedPicker picker = RangedPicker.startingAt(1).to(10);

        return generator.withOperation(Operation.ADDITION)
                .withLeftSource(picker)
                .withRightSource(picker)
                .next();
    }

    @Override
    protected long[] extractNumbers(Expression expression) {
        return RangedPicker.startingAt(1).to(10).exclude(expression.resolveValue()).nextDistinct(3);
    }
}

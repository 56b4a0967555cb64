/*
 * Supplies a FractionProblem with a multiplication expression of two operands each from 1 to 10,
 * and three distinct decoys from 0 to 10 that differ from the expression's resolved value.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationExpressionProblem extends FractionProblem {
    @Override
    protected Expression createBase(ProblemGenerator generator) {
        return generator.withOperation(Operation.MULTIPLICATION)
                .withLeftSource(RangedPicker.startingAt(1).to(10))
                .withRightSource(RangedPicker.startingAt(1).to(10))
                .next();
    }

    @Override
    protected long[] extractNumbers(Expression expression) {
        return RangedPicker.startingAt(0).to(10).exclude(expression.resolveValue()).nextDistinct(3);
    }
}

/*
 * Supplies a FractionProblem with a subtraction whose given parts depend on which operand is
 * hidden, plus three distinct decoys that differ from the resolved value.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class SubtractionExpressionProblem extends FractionProblem {
    @Override
    protected Expression createBase(ProblemGenerator generator) {
        generator.withOperation(Operation.SUBTRACTION);

        if (generator.isFirstHidden()) {
            // A hidden minuend equals subtrahend plus result, two distinct values up to 10, so it
            // reaches at most 19 and fits the decoy range of 20.
            RangedPicker picker = new RangedPicker().to(1).to(10);

            long y = picker.next();
            long value = picker.exclude(y).next();

            generator.withRight(y).withResult(value);
        } else {
            long x = RangedPicker.startingAt(2).to(10).next();
            long y = RangedPicker.startingAt(1).to(x - 1).next();

            generator.withLeft(x).withResult(y);
        }

        return generator.next();
    }

    @Override
    protected long[] extractNumbers(Expression expression) {
        return RangedPicker.startingAt(1)
                .to(expression.isFirstHidden() ? 20 : 10)
                .exclude(expression.resolveValue()).nextDistinct(3);
    }
}

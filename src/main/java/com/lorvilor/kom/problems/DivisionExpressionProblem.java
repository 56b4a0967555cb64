/*
 * Supplies a FractionProblem with a division expression built from its divisor and result, plus
 * three distinct decoys that differ from the resolved value.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class DivisionExpressionProblem extends FractionProblem {
    @Override
    protected Expression createBase(ProblemGenerator generator) {
        // Divisor and result share this 2 to 10 range, so the dividend lies between 4 and 100;
        // divisor 7 and result 6, for instance, give 42 ÷ 7 = 6.
        RangedPicker picker = RangedPicker.startingAt(2).to(10);

        return generator.withOperation(Operation.DIVISION)
                .withRightSource(picker)
                .withResultSource(picker)
                .next();
    }

    @Override
    protected long[] extractNumbers(Expression expression) {
        // The range runs to 100 when the first operand (the dividend) is hidden, and to 10 otherwise.
        return RangedPicker.startingAt(0)
                .to(expression.isFirstHidden() ? 100 : 10)
                .exclude(expression.resolveValue()).nextDistinct(3);
    }
}

/*
 * Supplies ComposedProblem with additions. createBase picks a sum of two operands from 1 to 10,
 * and transform builds another addition from the previous one through withResultOf with a new left
 * operand. parts generates three other sums that differ from the current one.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class TransformProblem extends ComposedProblem {

    @Override
    protected Expression transform(Expression previous) {
        // The range 1 to result - 1 minus the two previous operands must not be empty. The start
        // sum is at least 4, so at least one value remains.
        long leftOperand = RangedPicker.startingAt(1).to(previous.getValue() - 1) //
                .exclude(previous.getFirstValue()) //
                .exclude(previous.getSecondValue()) //
                .next();
        // For 3 + 5 = 8, the range 1 to 7 minus 3 and 5 leaves 1, 2, 4, 6 and 7; picking 2 gives 2
        // + 6 = 8.
        Expression expression = new ProblemGenerator(Operation.ADDITION).withLeft(leftOperand) //
                .withResultOf(previous) //
                .next();
        return expression;
    }

    @Override
    protected Expression createBase() {
        long a = RangedPicker.startingAt(1).to(10).next();
        // Forces a + b >= 4. Example: a = 1 means b starts at 3.
        long start = Math.max(4 - a, 1);
        // a = 2 gives start 2, so b is 2 to 10; from a = 3 on, start stays 1.
        long b = RangedPicker.startingAt(start).to(10).next();
        Expression sum = new ProblemGenerator(Operation.ADDITION).withLeft(a).withRight(b) //
                .next();
        return sum;
    }

    @Override
    protected Expression[] parts(Expression current) {
        // Three alternative sums with operands 1 to 10, none equal to the current one.
        RangedPicker limit = RangedPicker.startingAt(1).to(10);
        return new ProblemGenerator(Operation.ADDITION).withLeftSource(limit) //
                .withRightSource(limit) //
                .excluding(current) //
                .generate(3);
    }

}

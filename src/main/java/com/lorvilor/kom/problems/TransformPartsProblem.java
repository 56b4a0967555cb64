/*
 * Supplies ComposedProblem with subtractions. createBase picks a right operand and a result, and
 * transform builds a new subtraction from the previous expression through withResultOf with a
 * changed right operand. parts generates three other subtractions that differ from the current
 * one. No state is kept between calls; each expression is built only from its argument.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class TransformPartsProblem extends ComposedProblem {

    /**
     * The new right operand comes from the ten values 1 to 10 with only the previous second value
     * excluded, so at least nine candidates remain.
     */
    @Override
    protected Expression transform(Expression previous) {
        // Right operand 1 to 10, never equal to the previous second value.
        long rightOperand = RangedPicker.startingAt(1).to(10) //
                .exclude(previous.getSecondValue()) //
                .next();
        Expression expression = new ProblemGenerator(Operation.SUBTRACTION).withRight(rightOperand) //
                .withResultOf(previous) //
                .next();
        return expression;
    }

    @Override
    protected Expression createBase() {
        long a = RangedPicker.startingAt(1).to(10).next();
        // Forces a + b >= 4, so the minuend is at least 4. Example: a = 1 means b starts at 3.
        long start = Math.max(4 - a, 1);
        long b = RangedPicker.startingAt(start).to(10).next();
        // The left operand is not picked but follows from a and b; a = 3 and b = 5 give 8 - 3 = 5.
        Expression base = new ProblemGenerator(Operation.SUBTRACTION).withRight(a).withResult(b) //
                .next();
        return base;
    }

    @Override
    protected Expression[] parts(Expression current) {
        RangedPicker limit = RangedPicker.startingAt(1).to(10);
        // Three alternatives with right operand and result 1 to 10, none equal to the current one.
        return new ProblemGenerator(Operation.SUBTRACTION).withRightSource(limit) //
                .withResultSource(limit) //
                .excluding(current) //
                .generate(3);
    }
}

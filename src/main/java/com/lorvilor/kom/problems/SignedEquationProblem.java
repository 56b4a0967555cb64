package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.EquationChain;
import com.lorvilor.kom.expression.EquationChainBuilder;
import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Find a signed value x, such that x + y = z or x - y = z,
 * with y given by a second statement y = |v|.
 *
 *           x         - the correct answer, non-zero in [-10...10]
 *           v         - the signed value added to x, non-zero in [-10...10]
 *           y         - the sum x + v
 */
public class SignedEquationProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        // x and v come from the same picker, so they are non-zero and may be equal.
        RangedPicker picker = RangedPicker.startingAt(-10).to(10).exclude(0);
        long x = picker.next();
        long v = picker.next();
        long y = x + v;

        EquationChain yEquation = new EquationChainBuilder().setLeft("y").setRight(Math.abs(v)).build();
        EquationChainBuilder builder = new EquationChainBuilder();
        EquationChain statement;

        // For a negative v the equation reads x - y with y = |v|, which equals x + v. For example,
        // x = 3 and v = -5 give x - y = -2 and y = 5.
        if (v > 0) {
            statement = builder.setLeft(ExpressionNode.ofVariable("x").plus("y")).setRight(y).setNext(yEquation).build();
        } else {
            statement = builder.setLeft(ExpressionNode.ofVariable("x").minus("y")).setRight(y).setNext(yEquation).build();
        }

        addLongValue(x);
        addProblem(statement);

        // x + 2v is the wrong answer from using y with the wrong sign, for example 3 + 2·(-5) =
        // -7. It differs from x because v is non-zero.
        y += v;

        // Two more distinct wrong choices, neither equal to x nor to that wrong answer.
        long[] candidates = RangedPicker.startingAt(-10).to(10).excludeAll(new long[]{x, y}).nextDistinct(2);

        addNumbers(new long[]{y, candidates[0], candidates[1]});
    }
}

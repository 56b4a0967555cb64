package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.EquationChain;
import com.lorvilor.kom.expression.EquationChainBuilder;
import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Finds an unknown value x, with x on both sides:
 * ax + c = vx + (c + d), where d = (a - v) * x
 *
 *           x         - the correct answer
 *           a         - the factor of x on the left
 *           c         - the constant on the left
 *           v         - the factor of x on the right
 */
public class VariableTermProblem extends AbstractGenerator {
    private ExpressionNode buildTerm(long ax, long c) {
        // A factor of 1 is shown as a bare x.
        ExpressionNode axExpression = ax == 1 ? ExpressionNode.ofVariable("x") : ExpressionNode.of(ax).times("x");
        return axExpression.plus(c);
    }

    @Override
    protected void generate() {
        long x = RangedPicker.startingAt(1).to(10).next();
        long a = RangedPicker.startingAt(1).to(9).next();
        long c = RangedPicker.startingAt(-9).to(9).exclude(0).next();
        // v differs from a, so (a - v)x = d has the single solution x. Excluding c / x + a avoids
        // a zero constant on the right. For example, x = 3, a = 2, c = 6 exclude v = 4, since then
        // c + d = 0.
        long v = RangedPicker.startingAt(1).to(9).exclude(a).exclude(((c / x) + a)).next();
        // For example, x = 2, a = 3, c = 1, v = 5 give d = -4 and the equation 3x + 1 = 5x - 3.
        long d = (a - v) * x;
        ExpressionNode left  = buildTerm(a, c);
        ExpressionNode right = buildTerm(v, c + d);
        EquationChain statement = new EquationChainBuilder().setLeft(left).setRight(right).build();

        addLongValue(x);
        addProblem(statement);
        addRandomChoice(RangedPicker.startingAt(0).to(10).exclude(x));
    }
}

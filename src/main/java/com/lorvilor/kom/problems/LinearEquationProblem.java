package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.EquationChain;
import com.lorvilor.kom.expression.EquationChainBuilder;
import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Finds an unknown value x, given by x = (y - c) / a,
 * for ax + c = y
 *<p>
 * e.g.
 * 2x + 1 = 9
 *
 *           x         - the correct answer
 *           y         - the right hand side of the statement
 *           c         - the c component of the statement
 *           a         - the a component of the statement
 */
public class LinearEquationProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        long x = RangedPicker.startingAt(1).to(10).next();
        // a starts at 2, so x always shows a coefficient.
        long a = RangedPicker.startingAt(2).to(10).next();
        // c is non-zero, so a constant always appears. For example, x = 4, a = 2, c = 1 give 2x +
        // 1 = 9. y ranges from -8 to 110.
        long c = RangedPicker.startingAt(-10).to(10).exclude(0).next();
        long y = a * x + c;
        EquationChain statement = new EquationChainBuilder().setRight(y).setLeft(ExpressionNode.of(a).times("x").plus(c)).build();

        addLongValue(x);
        addProblem(statement);
        addRandomChoice(RangedPicker.startingAt(0).to(10).exclude(x));
    }
}

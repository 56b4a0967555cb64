package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.EquationChain;
import com.lorvilor.kom.expression.EquationChainBuilder;
import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Finds a signed value x, such that x + y = z.
 * <p>
 * x - the correct answer, in [-20...20]
 * y - a non-zero value in [-20...20], different from x
 */
public class NegativeSumProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        long x = RangedPicker.startingAt(-20).to(20).next();
        // y is non-zero, so the right side never equals x, and y differs from x. For example, x =
        // -3 and y = 5 give x + 5 = 2.
        long y = RangedPicker.startingAt(-20).to(20).exclude(0).exclude(x).next();
        EquationChain statement = new EquationChainBuilder().setRight(x + y).setLeft(ExpressionNode.ofVariable("x").plus(y)).build();

        addLongValue(x);
        addProblem(statement);
        // Wrong choices come from -20..20 without x.
        addRandomChoice(RangedPicker.startingAt(-20).to(20).exclude(x));
    }
}

/*
 * Builds m(x + offset) = result with x from 1 to 9 as the answer and adds random choices from 0 to
 * 10 excluding x.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.EquationChainBuilder;
import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.util.RangedPicker;

// m(x + offset) = result, solve for x
public class MixedFactorProblem extends AbstractGenerator {

    @Override
    protected void generate() {
        long m = RangedPicker.startingAt(2).to(10).next();
        long x = RangedPicker.startingAt(1).to(9).next();
        // The bound 10 − x keeps x + offset at most 10, and excluding −x keeps it non-zero; m = 3,
        // x = 4, offset = −6 give a right side of −6.
        long offset = RangedPicker.startingAt(-10).to(10 - x).exclude(0).exclude(-x).next();

        addProblem(new EquationChainBuilder()
                .setLeft(ExpressionNode.of(m).times(ExpressionNode.ofVariable("x").plus(offset)))
                .setRight((x + offset) * m).build());
        addLongValue(x);
        addRandomChoice(RangedPicker.startingAt(0).to(10).exclude(x));
    }
}

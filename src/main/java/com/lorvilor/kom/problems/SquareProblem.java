/*
 * Builds x² + c = value with x from 1 to 10 as the signed-label answer and three distinct decoy
 * labels from 1 to 10.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.EquationChainBuilder;
import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.util.NumberFormatter;
import com.lorvilor.kom.util.RangedPicker;

// x² + c = value, solve for x
public class SquareProblem extends AbstractGenerator {

    @Override
    protected void generate() {
        long x = RangedPicker.startingAt(1).to(10).next();
        RangedPicker picker = RangedPicker.startingAt(1).to(100);
        long expected = x * x;
        // value excludes x², so the constant value − x² is never zero; x = 4 and value = 20 give
        // x² + 4 = 20.
        long value = picker.exclude(expected).next();

        addProblem(new EquationChainBuilder().setRight(value).setLeft(ExpressionNode.ofVariable("x²").plus(value - expected)).build());
        addLabel(NumberFormatter.withSign(x));
        addLabels(NumberFormatter.withSignAll(RangedPicker.startingAt(1).to(10).exclude(x).nextDistinct(3)));
    }
}

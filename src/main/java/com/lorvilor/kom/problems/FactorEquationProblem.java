package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.EquationChainBuilder;
import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Finds an unknown value x, given by k / (x + offset) = m,
 * where k = (x + offset) * m
 *
 * x         - the correct answer
 * m         - the right hand side of the statement
 * offset    - the constant added to x
 */
public class FactorEquationProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        long m = RangedPicker.startingAt(2).to(9).next();
        long x = RangedPicker.startingAt(1).to(9).next();
        // Excluding -x keeps the divisor x + offset non-zero, and the upper bound keeps it at most
        // 10. The numerator is a multiple of the divisor, so the division is exact. For example, m
        // = 4, x = 3, offset = 2 give 20 / (x + 2) = 4.
        long offset = RangedPicker.startingAt(-10).to(10 - x).exclude(0).exclude(-x).next();

        addProblem(new EquationChainBuilder()
                .setRight(m)
                .setLeft(ExpressionNode.of((x + offset) * m).dividedBy(ExpressionNode.ofVariable("x").plus(offset))).build());
        addLongValue(x);
        addRandomChoice(RangedPicker.startingAt(0).to(10).exclude(x));
    }
}

/*
 * Builds the equation x + y = sum with x as the unknown, both terms drawn from 1 to 10, records x
 * as the answer and adds random choices from 1 to 10 excluding x.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.EquationChain;
import com.lorvilor.kom.expression.EquationChainBuilder;
import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.util.RangedPicker;

// x + y = sum, solve for x
public class AdditionProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        RangedPicker picker = RangedPicker.startingAt(1).to(10);
        long x = picker.next();
        long y = picker.next();
        // For x = 3 and y = 5 the statement reads x + 5 = 8 and the answer is 3.
        EquationChain statement = new EquationChainBuilder().setRight(x + y).setLeft(ExpressionNode.ofVariable("x").plus(y)).build();

        addProblem(statement);
        addLongValue(x);
        addRandomChoice(RangedPicker.startingAt(1).to(10).exclude(x));
    }
}

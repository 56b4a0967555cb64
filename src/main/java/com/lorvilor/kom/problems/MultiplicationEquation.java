/*
 * Multiplication variant where sum = factor + root is the answer exponent. Excluding −factor keeps
 * sum from being 0. When factor is 2, also excluding 2 stops factor × root from equalling sum,
 * since 2 + 2 = 2 × 2 = 4.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationEquation extends AbstractBinaryOperation {

    public MultiplicationEquation() {
        super(Operation.MULTIPLICATION);
    }

    @Override
    protected void chooseOperands() {
        if (factor == 2) {
            root = RangedPicker.startingAt(-10).to(10).exclude(-2).exclude(2).next();
        } else {
            root = RangedPicker.startingAt(-10).to(10).exclude(-factor).next();
        }
        sum = factor + root;
    }

    @Override
    protected long computeResult() {
        return factor * root;
    }

}

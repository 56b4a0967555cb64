/*
 * Asks for the square of a bracketed sum or difference. makeExpression wraps the expression text
 * in brackets with exponent 2, and result is the sum or difference multiplied by itself.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

public class BracketedSum extends AbstractSignedExpression {

    @Override
    protected Power makeExpression(String text) {
        String edited = "(" + text + ")";
        return new PowerBuilder().name(edited).exponent(2).build();
    }

    @Override
    protected void chooseOperands() {
        long a = 0;
        long b = 0;

        // For addition, operandB's upper limit is 12 − operandA, so the sum is at most 12. With 4
        // and 5, for example, result is 81.
        if (isAddition) {
            operandA = RangedPicker.startingAt(1).to(11).next();
            operandB = RangedPicker.startingAt(1).to(12 - operandA).next();
            a = operandA + operandB;
            b = operandA + operandB;
        } else {
            operandA = RangedPicker.startingAt(0).to(12).next();
            // Excluding operandA keeps the difference nonzero. It may be negative: 3 − 8 gives −5
            // and result 25.
            operandB = RangedPicker.startingAt(1).to(12).exclude(operandA).next();
            a = operandA - operandB;
            b = operandA - operandB;
        }
        result = a * b;
    }

    @Override
    protected long[] buildChoices() {
        return RangedPicker.startingAt(0).to(144).exclude(result).nextDistinct(3);
    }
}

/*
 * Asks for a square root whose radicand is operandA plus or minus operandB. The operands are
 * chosen so that the radicand equals correct², which makes result the whole root.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

public class DifferenceOfSquares extends AbstractSignedExpression {

    @Override
    protected Power makeExpression(String text) {
        return new PowerBuilder().name(text).asRoot().build();
    }


    @Override
    protected void chooseOperands() {
        long sumA = 0;
        long sumB = 0;


        int start = isAddition ? 2 : 1;
        int end = isAddition ? 10 : 9;
        long correct = RangedPicker.startingAt(start).to(end).next();
        long aStart = isAddition ? 1 : correct * correct;
        long aEnd = isAddition ? (correct * correct) - 1 : 100;
        operandA = RangedPicker.startingAt(aStart).to(aEnd).next();

        // Addition with correct 4 draws operandA below 16, say 6, so operandB = 16 − 6 = 10.
        // Subtraction with correct 5 draws operandA from 25 up to 100, say 30, so operandB = 30 −
        // 25 = 5, and operandB is 0 when operandA is exactly 25.
        if (isAddition) {
            sumA = correct * correct;
            sumB = operandA;
        } else {
            sumA = operandA;
            sumB = correct * correct;
        }

        operandB = sumA - sumB;
        result = correct;

    }

    @Override
    protected long[] buildChoices() {
        return RangedPicker.startingAt(0).to(10).exclude(result).nextDistinct(3);
    }

}

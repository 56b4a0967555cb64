/*
 * Asks which power of base an expression equals. The answer option is base^correct, and three
 * other exponents from 0 to 5 give the remaining options. For correct of 2 or more, the question
 * chains correct copies of base with multiplication signs. For 0 or 1 it is the text "1" or the
 * base itself.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.expression.ExpressionBuilder;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

public class PowerSequence extends AbstractGenerator {

    @Override
    protected void generate() {
        long base = RangedPicker.startingAt(2).to(9).next();

        long correct = RangedPicker.startingAt(0).to(5).next();

        Power answerPower = new PowerBuilder().base(base).exponent(correct).build();

        long[] others = RangedPicker.startingAt(0).to(5).exclude(correct).nextDistinct(3);

        Power[] wrongs = new Power[others.length];

        PowerBuilder powerBuilder = new PowerBuilder().base(base);

        for (int i = 0; i < wrongs.length; i++) {
            wrongs[i] = powerBuilder.exponent(others[i]).build();
        }

        addAnswer(answerPower);
        addOptionArray(wrongs);

        String correctStr = null;

        if (correct == 0) {
            correctStr="1";
        } else if (correct == 1) {
            correctStr = Long.toString(base);
        } else {
            ExpressionNode expr = new ExpressionBuilder().setOperation(Operation.MULTIPLICATION).setLeft(base).setRight(base).withMultiplicationSign().withoutBrackets().build();

            // Each pass nests one more factor on the left. Base 3 with correct 4 gives ((3 × 3) ×
            // 3) × 3, which holds four threes.
            for (int i = 2; i < correct; i++) {
                ExpressionBuilder b = new ExpressionBuilder().setOperation(Operation.MULTIPLICATION).setLeft(expr).setRight(base).withMultiplicationSign().withoutBrackets();
                expr = b.build();
            }

            addProblem(expr);
            // Returning here skips addStringValue, which only the 0 and 1 cases reach.
            return;
        }


        addStringValue(correctStr);

    }
}

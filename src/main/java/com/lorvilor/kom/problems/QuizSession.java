/*
 * Builds a four-choice question from two addition expressions and two from a
 * SubtractionFromTwentySource. Every expression must have a value unlike the others. One
 * expression chosen at random is shown by its value and marked as the answer.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.util.ArrayUtils;
import com.lorvilor.kom.util.RangedPicker;

import java.util.HashSet;
import java.util.Set;

public class QuizSession extends AbstractGenerator {

    /**
     * Values already taken in the current question; generate() replaces the set each time, so no
     * values carry over between questions.
     */
    private Set usedValues;

    /**
     * Redraws from the supplier until it gets a value not yet used, then records that value. This
     * keeps all four option values different.
     */
    private Expression pickDistinct(Supplier supplier) {
        Expression next;
        do {
            next = supplier.supply();
        } while (usedValues.contains(next.getValue()));
        usedValues.add(next.getValue());
        return next;
    }

    @Override
    public void generate() {

        usedValues = new HashSet();
        Expression[] expressions = new Expression[4];
        Supplier additionSource = new AdditionSource(this);
        Supplier toTwenty = new SubtractionFromTwentySource(this);
        expressions[0] = pickDistinct(additionSource);
        expressions[1] = pickDistinct(additionSource);
        expressions[2] = pickDistinct(toTwenty);
        expressions[3] = pickDistinct(toTwenty);
        // The chosen expression is the answer option; removeAt leaves the other three as choices.
        int index = (int) RangedPicker.startingAt(0).to(3).next();
        addStringValue(Long.toString(expressions[index].getValue()));
        addAnswer(expressions[index]);
        addOptionArray(ArrayUtils.removeAt(expressions, index));

    }
}

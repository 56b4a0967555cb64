/*
 * Supplies TripleProblem with a subtraction generator that is set by its right operand and its
 * result instead of its left operand.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class IndexedSetProblem extends TripleProblem {

    @Override
    public ProblemGenerator createGenerator() {
        // Right operand and result are both 1 to 10, so the left operand is 2 to 20.
        RangedPicker limit = RangedPicker.startingAt(1).to(10);
        // Example: a right operand of 4 and a result of 7 give 11 - 4.
        return new ProblemGenerator(Operation.SUBTRACTION).withRightSource(limit) //
                .withResultSource(limit);
    }

}

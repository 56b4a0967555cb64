/*
 * Builds one subtraction with one operand hidden and adds the reversed statement, the answer and
 * three distinct wrong values, in that order. A coin flip picks the hidden operand, the values the
 * generator gets and the range the wrong values come from.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class SingleGenerateProblem extends AbstractGenerator {

    @Override
    protected void generate() {
        ProblemGenerator pg = new ProblemGenerator(Operation.SUBTRACTION);
        boolean firstHidden = RandomUtils.coinFlip();
        long result = 0;

        // First hidden: right and result are 1 to 10 and differ, and the answer is their sum, up
        // to 19. The answer therefore needs choices up to 20. Second hidden: right lies below left,
        // and the answer is 1 to 9, within 0 to 10.
        if (firstHidden) {
            long left = RangedPicker.startingAt(1).to(10).next();
            long right = RangedPicker.startingAt(1).to(10).exclude(left).next();
            // The value named left goes to withRight and right goes to withResult, so 3 and 5 give
            // ? - 3 = 5 with answer 8.
            pg.withRight(left) //
                    .withResult(right) //
                    .withFirstHidden();
            result = left + right;
        } else {
            long left = RangedPicker.startingAt(2).to(10).next();
            // Because left starts at 2, the range 1 to left - 1 is never empty; left 7 and right 4
            // give 7 - ? = 4 with answer 3.
            long right = RangedPicker.startingAt(1).to(left - 1).next();
            pg.withLeft(left) //
                    .withResult(right) //
                    .withSecondHidden();
            result = left - right;
        }

        Expression expression = pg.next();
        // Reversed display is set before the statement is added.
        expression.withReversed(true);
        addProblem(expression);
        addLongValue(result);
        long limit = firstHidden ? 20 : 10;
        addNumbers(RangedPicker.startingAt(0).to(limit).exclude(result).nextDistinct(3));
    }
}

/*
 * Supplies MixedQuestionSet with the pieces of a largest-result question: a special problem, and
 * options whose results all lie below the special result, so the special one is largest.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class LargestNumberQuestions
extends MixedQuestionSet
{
    @Override
    protected Expression additionProblem(long left)
    {
        // With total 10, x runs from 1 to 8 and y from 1 to 9 - x, so the sum is at most 9, one
        // below the total.
        long x = RangedPicker
            .startingAt(1)
            .to(left-2)
            .next();
        long y = RangedPicker
            .startingAt(1)
            .to(left-x-1)
            .next();
        return new ProblemGenerator(Operation.ADDITION)
            .withLeft(x)
            .withRight(y)
            .next();
    }

    @Override
    protected Expression subtractionProblem(long left)
    {
        long right = RangedPicker
            .startingAt(2)
            .to(20)
            .next();
        // The subtracted value starts at right - left + 1, so the difference is at most left - 1;
        // for left 6 and right 15 it runs from 10 to 14, giving 1 to 5.
        long answer = RangedPicker
            .startingAt(Math.max(1, right - left + 1))
            .to(right-1)
            .next();
        return new ProblemGenerator(Operation.SUBTRACTION)
            .withLeft(right)
            .withRight(answer)
            .next();
    }

    @Override
    protected void addHeader()
    {
        addIntValue(R.string.Largestq);
    }

    @Override
    protected Expression specialAddition()
    {
        // Special additions give 5 to 20 and special subtractions give 5 to 19, so the total is at
        // least 5 and the option ranges above are never empty.
        long left = RangedPicker
            .startingAt(4)
            .to(19)
            .next();
        long right = RangedPicker
            .startingAt(1)
            .to(20 - left)
            .next();
        return new ProblemGenerator(Operation.ADDITION)
            .withLeft(left)
            .withRight(right)
            .next();
    }

    @Override
    protected Expression specialSubtraction()
    {
        long x = RangedPicker
            .startingAt(6)
            .to(20)
            .next();
        long y = RangedPicker
            .startingAt(1)
            .to(x-5)
            .next();
        return new ProblemGenerator(Operation.SUBTRACTION)
            .withLeft(x)
            .withRight(y)
            .next();
    }
}

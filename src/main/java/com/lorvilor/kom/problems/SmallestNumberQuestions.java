/*
 * Supplies MixedQuestionSet with a smallest-result question: a special problem whose result is at
 * most 15, and options whose results lie above it, up to 20.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class SmallestNumberQuestions
extends MixedQuestionSet
{
    /** The problems being asked will look like:
     * x + y
     * where the result is greater than the target and at most 20.
     */
    @Override
    protected Expression additionProblem(long target)
    {
        // With target 12 and left 5, the right operand runs from 8 to 15, giving sums 13 to 20.
        long left = RangedPicker
            .startingAt(1)
            .to(19)
            .next();
        // Keeps the sum above the target.
        long right = RangedPicker
            .startingAt(Math.max(1, target + 1 - left))
            .to(20 - left)
            .next();
        return new ProblemGenerator(Operation.ADDITION)
            .withLeft(left)
            .withRight(right)
            .next();
    }

    @Override
    protected Expression subtractionProblem(long target)
    {
        // The minuend starts at target + 2 so the subtracted value can be at least 1; target 15
        // gives minuends 17 to 20 and differences 16 to 19.
        long left = RangedPicker
            .startingAt(target + 2)
            .to(20)
            .next();
        long right = RangedPicker
            .startingAt(1)
            .to(left - target - 1)
            .next();
        return new ProblemGenerator(Operation.SUBTRACTION)
            .withLeft(left)
            .withRight(right)
            .next();
    }

    @Override
    protected void addHeader()
    {
        addIntValue(R.string.Smallestq);
    }

    @Override
    protected Expression specialAddition()
    {
        long left = RangedPicker
            .startingAt(1)
            .to(14)
            .next();
        long right = RangedPicker
            .startingAt(1)
            .to(15 - left)
            .next();
        return new ProblemGenerator(Operation.ADDITION)
            .withLeft(left)
            .withRight(right)
            .next();
    }

    @Override
    protected Expression specialSubtraction()
    {
        long left = RangedPicker
            .startingAt(2)
            .to(20)
            .next();
        // The lower bound left - 14 keeps the difference at most 14; for left 20 the subtracted
        // value runs from 6 to 19, giving 1 to 14.
        long right = RangedPicker
            .startingAt(Math.max(1, left - 15 + 1))
            .to(left - 1)
            .next();
        return new ProblemGenerator(Operation.SUBTRACTION)
            .withLeft(left)
            .withRight(right)
            .next();
    }
}

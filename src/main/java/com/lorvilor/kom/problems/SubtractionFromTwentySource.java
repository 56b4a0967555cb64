/*
 * Supplies subtraction problems with a minuend from 2 to 20 and a subtracted value below it, so
 * each result lies between 1 and 19; it keeps the QuizSession it was created with.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

class SubtractionFromTwentySource
implements Supplier
{
    final QuizSession parent;

    SubtractionFromTwentySource(QuizSession parent)
    {
        this.parent = parent;
    }

    @Override
    public Expression supply()
    {
        ProblemGenerator generator
            = new ProblemGenerator(Operation.SUBTRACTION);
        long left = RangedPicker
            .startingAt(2)
            .to(20)
            .next();
        // For left 9, the right operand runs from 1 to 8.
        long right = RangedPicker
            .startingAt(1)
            .to(left-1)
            .next();
        return generator.withLeft(left)
            .withRight(right)
            .next();
    }
}

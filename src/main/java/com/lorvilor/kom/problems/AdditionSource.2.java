package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

class AdditionSource implements ProblemSource
{
    final FourProblemChoice owner;

    AdditionSource(FourProblemChoice owner)
    {
        this.owner = owner;
    }

    @Override
    public Expression createProblem()
    {
        long left = RangedPicker
            .startingAt(1)
            .to(17)
            .next();
        // The bounds keep sums in 4..18. For left 1, right runs 3..17; for left 17, right can only
        // be 1.
        long right = RangedPicker
            .startingAt(Math.max(1, 4 - left))
            .to(18 - left)
            .next();
        return new ProblemGenerator(Operation.ADDITION)
            .withLeft(left)
            .withRight(right)
            .next();
    }
}

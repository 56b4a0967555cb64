/*
 * Supplies the two subtraction problems in FourProblemChoice, with results from 5 to 18, except
 * for minuend 5, which always gives 4.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

class SubtractionMidSource implements ProblemSource
{
    final FourProblemChoice owner;

    SubtractionMidSource(FourProblemChoice owner)
    {
        this.owner = owner;
    }

    @Override
    public Expression createProblem()
    {
        long right = RangedPicker
            .startingAt(5)
            .to(20)
            .next();
        // For minuend 20, the subtracted value runs from 2 to 15, giving results 5 to 18.
        long answer = RangedPicker
            .startingAt(Math.max(1, right - 18))
            .to(Math.max(1, right-5))
            .next();
        return new ProblemGenerator(Operation.SUBTRACTION)
            .withLeft(right)
            .withRight(answer)
            .next();
    }
}

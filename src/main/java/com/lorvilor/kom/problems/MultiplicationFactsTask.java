/*
 * Builds a missing-factor question: a product of a and b with b hidden, b as the answer, and three
 * other values from 0 to 10 as wrong choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationFactsTask
extends AbstractGenerator
{
    @Override
    protected void generate()
    {
        ProblemGenerator gen = new ProblemGenerator(Operation.MULTIPLICATION);
        // a starts at 1 because a zero factor would let every b fit the product; b may be 0.
        long a = RangedPicker
            .startingAt(1)
            .to(10)
            .next();
        long b = RangedPicker
            .startingAt(0)
            .to(10)
            .next();

        // Both branches ask for b. They differ only in operand order and the withFirstHidden or
        // withSecondHidden form.
        if (RandomUtils.coinFlip())
        {
            gen.withLeft(b).withRight(a).withFirstHidden();
        }
        else
        {
            gen.withLeft(a).withRight(b).withSecondHidden();
        }
        // For a 4 and b 7, both branches give the product 28 and ask for 7.
        Expression problem = gen.next();
        problem.withReversed(true);
        addProblem(problem);
        addLongValue(b);
        addNumbers(RangedPicker
            .startingAt(0)
            .to(10)
            .exclude(b)
            .nextDistinct(3)
            );
    }
}

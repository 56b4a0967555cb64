package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Equation;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Generates a pair of problems with the same result.
 * One of the problems involves adding and the other subtracting:
 * x + y and (2y + x) - y.
 * The answer asked for is y.
 */
public class PairedFactsTask
extends AbstractGenerator
{
    @Override
    public void generate()
    {
        // Both sides equal x + y. With x 3 and y 4, they read 3 + 4 and 11 - 4, both 7. The left
        // side of the subtraction reaches at most 40.
        long x = RangedPicker
            .startingAt(1)
            .to(20)
            .next();
        long y = RangedPicker
            .startingAt(1)
            .to(10)
            .next();
        ProblemGenerator addition = new ProblemGenerator(Operation.ADDITION);
        addition.withLeft(x).withRight(y).withSecondHidden();
        ProblemGenerator subtraction = new ProblemGenerator(Operation.SUBTRACTION);
        subtraction.withLeft(2*y+x).withRight(y).withSecondHidden();
        Expression added = addition.next();
        Expression subtracted = subtraction.next();

        // The coin flip only decides which problem is shown on the left.
        Equation equation = RandomUtils.coinFlip()
            ? new Equation(added, subtracted)
            : new Equation(subtracted, added);
        addProblem(equation);

        // Distractors come from 1..10, the same range as y.
        addLongValue(y);
        addRandomChoice(RangedPicker
            .startingAt(1)
            .to(10)
            .exclude(y));
    }
}

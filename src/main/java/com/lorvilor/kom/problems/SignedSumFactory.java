package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Used in other classes to generate 2 numbers that can be added to
 * each other.
 * A negative second number becomes a subtraction.
 */
public class SignedSumFactory
{
    /**
     * left + right always lies in 1..20. A negative right becomes a subtraction of its magnitude,
     * so left 12 and right -5 give 12 - 5 = 7.
     */
    public static ProblemGenerator createSignedSum()
    {
        // A number between 1 and 20.
        long left = RangedPicker
            .startingAt(1)
            .to(20)
            .next();

        // A number between -19 and 19
        long right = RangedPicker
            .startingAt(1 - left)
            .to(20 - left)
            .exclude(0)
            .next();

        Operation op;
        if (right < 0)
        {
            op = Operation.SUBTRACTION;
            right = -right;
        }
        else
        {
            op = Operation.ADDITION;
        }

        ProblemGenerator gen = (ProblemGenerator) OperationFactory.create(op);
        gen.withLeft(left).withRight(right);
        return gen;
    }
}

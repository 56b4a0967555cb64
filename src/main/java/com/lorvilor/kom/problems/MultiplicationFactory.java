/*
 * Supplies TripleProblem with a multiplication generator whose two operands come from one picker
 * over 0 to 10, so each product lies between 0 and 100.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationFactory
extends TripleProblem
{
    @Override
    public ProblemGenerator createGenerator()
    {
        RangedPicker picker = RangedPicker
            .startingAt(0)
            .to(10);
        return new ProblemGenerator(Operation.MULTIPLICATION)
            .withLeftSource(picker)
            .withRightSource(picker);
    }
}

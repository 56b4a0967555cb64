/*
 * Gives the left operand of the addition built by FourProblemChoice, from 1 up to result - 1; for
 * result 7 that is 1 to 6.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RangedPicker;

class LowerOperandSource implements OperandRange
{
    final FourProblemChoice owner;

    LowerOperandSource(FourProblemChoice owner)
    {
        this.owner = owner;
    }

    @Override
    public long operand(long result)
    {
        return RangedPicker
            .startingAt(1)
            .to(result-1)
            .next();
    }
}

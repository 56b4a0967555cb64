/*
 * Gives the left operand of the subtraction built by FourProblemChoice, from result + 1 up to 20;
 * for result 7 that is 8 to 20.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RangedPicker;

class UpperOperandSource implements OperandRange
{
    final FourProblemChoice owner;

    UpperOperandSource(FourProblemChoice owner)
    {
        this.owner = owner;
    }

    @Override
    public long operand(long result)
    {
        return RangedPicker
            .startingAt(result+1)
            .to(20)
            .next();
    }
}

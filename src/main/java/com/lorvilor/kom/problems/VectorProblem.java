/*
 * Builds squares with exponent 2 and plain numbers whose exponent of 1 is hidden, sorts the four
 * by Power's natural order, and passes them to the subclass.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

import java.util.Arrays;

/**
 * Two numbers of distinct bases from 2 to 10, giving 4 to 100, plus two plain numbers from 2 to
 * 100, sorted before they are presented.
 */
public abstract class VectorProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        long[] bases = RangedPicker.startingAt(2)
            .to(10)
            .nextDistinct(2);
        // Excluding both squares keeps the plain numbers apart from the square values, e.g. bases
        // 3 and 7 rule out 9 and 49; distinct bases from 2 up give distinct squares, so all four
        // values differ.
        long[] numbers = RangedPicker.startingAt(2)
            .to(100)
            .exclude(bases[0] * bases[0])
            .exclude(bases[1] * bases[1])
            .nextDistinct(2);
        
      	Power[] problems = new Power[4];

        problems[0] = new PowerBuilder()
            .base(bases[0])
            .exponent(2)
            .build();

        problems[1] = new PowerBuilder()
            .base(bases[1])
            .exponent(2)
            .build();

        problems[2] = new PowerBuilder()
            .base(numbers[0])
            .exponent(1)
            .hideUnitExponent()
            .build();

        problems[3] = new PowerBuilder()
            .base(numbers[1])
            .exponent(1)
            .hideUnitExponent()
            .build();

        Arrays.sort(problems);

      	present(problems);
    }

    public abstract void present(Power[] values);
}

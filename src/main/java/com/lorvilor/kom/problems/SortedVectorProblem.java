/*
 * Builds four Power values from distinct numbers 2 to 10, the first two as roots and the last two
 * as plain numbers with a hidden exponent of 1, then sorts them and passes them to present.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

import java.util.Arrays;

public abstract class SortedVectorProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        long[] values = RangedPicker.startingAt(2)
            .to(10)
            .nextDistinct(4);
        
      	Power[] problems = new Power[4];

        for (int i = 0; i < 2; i++) {
            // The base is the square of the drawn value, e.g. 7 gives 49, so its root is that
            // whole value.
            Power power = new PowerBuilder()
                .base(values[i] * values[i])
                .asRoot()
                .build();
            problems[i] = power;
        }

        for (int i = 2; i < 4; i++) {
            Power power = new PowerBuilder()
                .base(values[i])
                .exponent(1)
                .hideUnitExponent()
                .build();
            problems[i] = power;
        }

        Arrays.sort(problems);
      	present(problems);
    }

    public abstract void present(Power[] values);
}

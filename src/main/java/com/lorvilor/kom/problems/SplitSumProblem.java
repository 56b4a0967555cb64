/*
 * Picks four distinct two-digit numbers, zero, two or four of them negative, sorts them ascending
 * and passes them to present.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.ArrayUtils;
import com.lorvilor.kom.util.RangedPicker;

import java.util.Arrays;

public abstract class SplitSumProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        long range = RangedPicker.startingAt(0)
            .to(2)
            .next();
        // range 0, 1 or 2 gives 0, 2 or 4 negatives with the rest positive; e.g. 1 gives two of
        // each.
        int negativeCount = (int)(range * 2);
        int positiveCount = (4 - negativeCount);

        long[] negatives = new long[0];
        long[] positives = new long[0];

        // Skips the picker when a count is 0 and leaves that array empty.
        if (negativeCount > 0) {
            negatives = RangedPicker.startingAt(-99)
                .to(-10)
                .nextDistinct(negativeCount);
        }
        if (positiveCount > 0) {
            positives = RangedPicker.startingAt(10)
                .to(99)
                .nextDistinct(positiveCount);
        }

        long[] values = ArrayUtils.concat(negatives, positives);
      	Arrays.sort(values);
      	present(values);
    }

    public abstract void present(long[] values);
}

/*
 * Shows the largest-value prompt for an array of longs, using the fourth value as the answer and
 * the first three as the choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.util.ArrayUtils;

public class LongArrayCheckProblem extends SplitSumProblem {

    /**
     * Expects at least four values: index 3 is the answer, indices 0 to 2 the choices.
     */
    @Override
    public void present(long[] expressions) {
        addIntValue(R.string.Largestq);
        long largest = expressions[3];
        addLongValue(largest);
        // The hash is the answer cast to int, so values beyond the int range wrap around.
        recordHash((int) largest);
        addNumbers(ArrayUtils.copyOfRange(expressions, 0, 3));
    }
}

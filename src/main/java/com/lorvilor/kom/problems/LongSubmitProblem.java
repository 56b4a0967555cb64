/*
 * Presents fractions as a largest-value question, using the prompt string and the fourth fraction
 * as the answer.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.util.ArrayUtils;

public class LongSubmitProblem extends SortedProblem {

    /**
     * Index 3 is shown and hashed as the answer; indices 0 to 2 become the other choices.
     */
    @Override
    public void present(Fraction[] expressions) {
        addIntValue(R.string.Largestq);
        Fraction largest = expressions[3];
        addAnswer(largest);
        recordHash(largest.hashCode());
        // copyOfFractions takes indices 0 to 2, which leaves the answer out of the options.
        addOptionArray(ArrayUtils.copyOfFractions(expressions, 0, 3));
    }

}

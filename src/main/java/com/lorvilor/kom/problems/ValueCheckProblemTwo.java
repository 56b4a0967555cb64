/*
 * Fills a SortedVectorProblem question in the same order as ValueCheckProblem: the prompt
 * resource, the answer, its hash code and then three options.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.util.ArrayUtils;

public class ValueCheckProblemTwo extends SortedVectorProblem {

    /**
     * Index 3 is shown and hashed as the answer; indices 0 to 2 become the other choices.
     */
    @Override
    public void present(Power[] array) {
        addIntValue(R.string.Largestq);
        // At least four elements are needed, or this read throws.
        Power largest = array[3];
        addAnswer(largest);
        recordHash(largest.hashCode());
        addOptionArray(ArrayUtils.copyOfPowers(array, 0, 3));
    }
}

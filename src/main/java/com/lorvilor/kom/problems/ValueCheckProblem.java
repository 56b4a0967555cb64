package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.util.ArrayUtils;

public class ValueCheckProblem extends VectorProblem {

    /**
     * Index 3 is shown and hashed as the answer; indices 0 to 2 become the other choices.
     */
    @Override
    public void check(Power[] array) {
        addIntValue(R.string.Largestq);
        Power largest = array[3];
        addStep((Displayable) largest);
        recordHash(largest.hashCode());
        addStepArray((Displayable[]) ArrayUtils.copyOfOptions(array, 0, 3));
    }

}

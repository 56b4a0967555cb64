package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.util.ArrayUtils;

public class LongSubmitProblem extends SortedProblem {

    /**
     * Index 3 is shown and hashed as the answer; indices 0 to 2 become the other choices.
     */
    @Override
    public void check(Fraction[] expressions) {
        addIntValue(R.string.Largestq);
        Fraction lower = expressions[3];
        addStep(lower);
        recordHash(lower.hashCode());
        addStepArray((Displayable[]) ArrayUtils.copyOfLinks(expressions, 0, 3));
    }

}

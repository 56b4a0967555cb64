/*
 * Passes 4 and a fresh pick from 3 to 9 to BalancedSplitProblem.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RangedPicker;

public class TierFourQuestion extends BalancedSplitProblem {

    public TierFourQuestion() {
		super(4, RangedPicker.startingAt(3).to(9).next());
	}
}

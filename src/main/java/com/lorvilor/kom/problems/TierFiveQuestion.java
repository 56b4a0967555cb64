/*
 * Passes 5 and a fresh pick from 3 to 9 to BalancedSplitProblem.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RangedPicker;

public class TierFiveQuestion extends BalancedSplitProblem {

    public TierFiveQuestion() {
		super(5, RangedPicker.startingAt(3).to(9).next());
	}
}

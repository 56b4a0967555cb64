/*
 * Passes 3 and a fresh pick from 2 to 9 to BalancedSplitProblem.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RangedPicker;

public class TierThreeQuestion extends BalancedSplitProblem {

	public TierThreeQuestion() {
		super(3, RangedPicker.startingAt(2).to(9).next());
	}
}

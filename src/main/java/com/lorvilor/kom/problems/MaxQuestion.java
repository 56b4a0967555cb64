/*
 * Presents a maximum question: index 3 of the numbers is the answer, recorded as its int hash, and
 * indices 0 to 2 are the choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.util.ArrayUtils;

public class MaxQuestion extends SplitSumProblem {

	@Override
	public void present(final long[] numbers) {
		addIntValue(R.string.Maxq);
		final long maxValue = numbers[3];
		addLongValue(maxValue);
		final int maxValueHash = (int)maxValue;
		recordHash(maxValueHash);
		final long[] range = ArrayUtils.copyOfRange(numbers, 0, 3);
		addNumbers(range);
	}
}

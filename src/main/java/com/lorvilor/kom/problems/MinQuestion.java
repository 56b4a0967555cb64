/*
 * Presents a minimum question: index 0 of the numbers is the answer, recorded as its int hash, and
 * the copyOfRange(1, 3) slice supplies the choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.util.ArrayUtils;

public class MinQuestion extends SplitSumProblem {

	@Override
	public void present(final long[] numbers) {
		addIntValue(R.string.Minq);
		final long minValue = numbers[0];
		addLongValue(minValue);
		final int minValueHash = (int)minValue;
		recordHash(minValueHash);
		addNumbers(ArrayUtils.copyOfRange(numbers, 1, 3));
	}
}

/*
 * Poses a median question over five distinct picks. submitValues lists them with the question
 * resource, then setupMedian adds the MedianFinder's value as the answer and three of the numbers
 * as choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.TextAnswer;
import com.lorvilor.kom.util.ArrayUtils;
import com.lorvilor.kom.util.ListJoiner;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class MedianQuestion extends AbstractGenerator {

	private void submitValues(final long[] numbers) {
		final ListJoiner values  = new ListJoiner();
		for (final long number : numbers) {
			values.add(Long.toString(number));
		}
		addProblem(new TextAnswer(values, R.string.Medianq));
	}

	private void answerMedian(final long[] numbers,
			final MedianFinder finder) {
		// A coin flip picks which extreme entry is dropped along with the median, so the choices
		// vary between runs.
		if (RandomUtils.coinFlip()) {
			final long[] lower = lowerMedianRange(numbers, finder);
			addNumbers(lower);
		} else {
			final long[] upper = upperMedianRange(numbers, finder);
			addNumbers(upper);
		}
	}

	private long[] lowerMedianRange(final long[] numbers,
			final MedianFinder finder) {
		final int[] sortedIndices = finder.getIndices();
		// Removes the finder's median index and the first entry of getIndices, leaving three of
		// the five numbers.
		final long[] remaining = ArrayUtils.removeIndices(numbers, new int[]{finder.getIndex(),sortedIndices[0]});
		return remaining;
	}

	private void setupMedian(final long[] numbers) {
		final MedianFinder finder = new MedianFinder(numbers);
		addLongValue(finder.getValue());
		answerMedian(numbers, finder);
	}

	private long[] upperMedianRange(final long[] numbers, final MedianFinder finder) {
		final int[] sortedIndices = finder.getIndices();
		// Same as the lower range, but drops the last entry of getIndices instead of the first.
		final long[] remaining = ArrayUtils.removeIndices(numbers, new int[]{finder.getIndex(),sortedIndices[sortedIndices.length -1 ]});
		return remaining;
	}

	@Override
	protected void generate() {
		final RangedPicker numbers = RangedPicker.startingAt(1).to(99);
		final long[] list = numbers.nextDistinct(5);
		submitValues(list);
		setupMedian(list);
	}
}

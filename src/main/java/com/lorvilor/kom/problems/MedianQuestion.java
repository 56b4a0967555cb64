package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.TextAnswer;
import com.lorvilor.kom.util.ArrayUtils;
import com.lorvilor.kom.util.ListJoiner;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Shows five distinct numbers and asks for their median.
 */
public class MedianQuestion extends AbstractGenerator {

	private void submitValues(final long[] numbers) {
		final ListJoiner values  = new ListJoiner();
		for (final long number : numbers) {
			values.add(Long.toString(number));
		}
		addProblem(new TextAnswer(values, R.string.Medianq));
	}

	private void answerMedian(final long[] numbers,
			final MedianFinder medianIndex) {
		// Chooses at random which neighbouring index is dropped along with the median.
		if (RandomUtils.coinFlip()) {
			final long[] lower = lowerMedianRange(numbers, medianIndex);
			addNumbers(lower);
		} else {
			final long[] upper = upperMedianRange(numbers, medianIndex);
			addNumbers(upper);
		}
	}

	private long[] lowerMedianRange(final long[] numbers,
			final MedianFinder medianIndex) {
		final int[] ranged = medianIndex.getIndices();
		// Drops the median index and the first entry of getIndices().
		final long[] answer = ArrayUtils.removeIndices(numbers, new int[]{medianIndex.getIndex(),ranged[0]});
		return answer;
	}

	private void setupMedian(final long[] numbers) {
		final MedianFinder medianIndex = new MedianFinder(numbers);
		addLongValue(medianIndex.getValue());
		answerMedian(numbers, medianIndex);
	}

	private long[] upperMedianRange(final long[] numbers, final MedianFinder medianIndex) {
		final int[] ranged = medianIndex.getIndices();
		// Drops the median index and the last entry of getIndices().
		final long[] answer = ArrayUtils.removeIndices(numbers, new int[]{medianIndex.getIndex(),ranged[ranged.length -1 ]});
		return answer;
	}

	@Override
	protected void generate() {
		final RangedPicker numbers = RangedPicker.startingAt(1).to(99);
		// An odd count of distinct values gives a single middle value.
		final long[] list = numbers.nextDistinct(5);
		submitValues(list);
		setupMedian(list);
	}
}

/*
 * Asks for a base raised or lowered by a percent, both drawn as multiples of ten from one picker.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.IncreasedByQuestion;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class RatioQuestion extends AbstractGenerator {

	@Override
	protected void generate() {
		final boolean increaseQ = RandomUtils.coinFlip();
		final RangedPicker ranger = RangedPicker.startingAt(1).to(10);
		final long percent = ranger.next() * 10;
		final long base = ranger.next() * 10;
		// A base of 60 at 30 percent gives 18, so an increase answers 78 and a decrease answers
		// 42.
		long correct = base * percent / 100;
		if (increaseQ) {
			correct += base;
		} else {
			correct = base - correct;
		}
		addProblem(new IncreasedByQuestion(base, increaseQ, percent));
		addLabel(Long.toString(correct));
		// Choices run from base up to 200 for an increase, or from 0 up to base for a decrease.
		final long[] choices = RangedPicker.startingAt(increaseQ ? base : 0).to(increaseQ ? 200 : base).exclude(correct)
				.nextDistinct(3);
		addNumbers(choices);
	}
}

/*
 * Builds a rectangle from the RatioProblem pair, shows its perimeter and, on a coin flip, hides
 * either width or height while showing the other; the hidden side is recorded, and other values
 * from 1 to 10 feed the random choice.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.RectangleAnswer;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class RandomChoiceTask extends RatioProblem {

	public RandomChoiceTask() {
		super(false);
	}
	
	@Override
	public void generateFromRatio() {			
		RectangleAnswer problem = new RectangleAnswer().setWidth(first).setHeight(second).
				withPerimeter();

		long value;

		if (RandomUtils.coinFlip()) {
			problem.hideWidth();
			problem.withHeight();
			value = problem.getWidth();
		}
		else {
			problem.hideHeight();
			problem.withWidth();
			value = problem.getHeight();
		}

		addProblem(problem);
		addLongValue(value);
		addRandomChoice( RangedPicker.startingAt(1L).to(10L).exclude(value) );
	}
}

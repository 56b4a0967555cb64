/*
 * Uses the PairProblem pair as a triangle's width and height, shows the area, and on a coin flip
 * hides one side and shows the other; the hidden side is recorded and other values from 1 to 10
 * feed the random choice.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.TriangleAnswer;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Asks for a hidden side of a triangle whose area is shown.
 */
public class RandomFractionTask extends PairProblem {		
	@Override
	public void generateFromPair() {			
		TriangleAnswer problem = new TriangleAnswer().setWidth(first).setHeight(second).
				withArea();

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

package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.TriangleAnswer;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Asks for the area of a triangle with a given base and height.
 */
public class FractionSequenceTask extends PairProblem {

	@Override
	public void generateFromPair() {
		TriangleAnswer problem = new TriangleAnswer().setWidth(first).setHeight(second).
				withWidth().withHeight().hideArea();

		addLongValue(problem.getArea());
		addNumbers(RangedPicker.startingAt(1L).to(50L).exclude(problem.getArea()).nextDistinct(3));
		addProblem(problem);
	}		
}

/*
 * Shows both sides of a rectangle from the RatioProblem pair and hides its area, adding the area
 * as the value and three distinct other values from 1 to 100 as options.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.RectangleAnswer;
import com.lorvilor.kom.util.RangedPicker;

public class SquareSequenceTask extends RatioProblem {

	public SquareSequenceTask() {		
		super(true);
	}	

	@Override
	public void generateFromRatio() {
		RectangleAnswer problem = new RectangleAnswer().setWidth(first).setHeight(second).
				withWidth().withHeight().hideArea();

		addLongValue(problem.getArea());

		long[] values = RangedPicker.startingAt(1L).to(100L).exclude(problem.getArea()).nextDistinct(3);
		
		addNumbers( values );
		addProblem(problem);
	}	
}

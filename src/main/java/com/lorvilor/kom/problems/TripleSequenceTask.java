/*
 * Shows both sides of a rectangle from the RatioProblem pair and hides its perimeter, offering
 * three distinct even distractors.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.RectangleAnswer;
import com.lorvilor.kom.util.RangedPicker;

public class TripleSequenceTask extends RatioProblem {

	public TripleSequenceTask() {
		super(true);
	}
	
	@Override
	public void generateFromRatio() {
		RectangleAnswer problem = new RectangleAnswer().setWidth(first).setHeight(second).
				withWidth().withHeight().hidePerimeter();
		
		addProblem(problem);
		
		addLongValue(problem.getPerimeter());
		
		// Picks halves, then doubles them into the inherited values, giving even numbers 4 to 40;
		// perimeter 14 excludes 7, so 14 never appears.
		values = RangedPicker.startingAt(2L).to(20L).exclude(problem.getPerimeter() / 2L).nextDistinct(3);
		
		for (int i=0; i<3; ++i) {
			values[i] *= 2L;
		}
		
		addNumbers( values );
	}	
}

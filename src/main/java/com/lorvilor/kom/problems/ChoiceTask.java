/*
 * Shows a circle's area and hides its radius (1 to 10), recording the radius and offering the
 * other values from 1 to 10 as random choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.CircleAnswer;
import com.lorvilor.kom.util.RangedPicker;

public class ChoiceTask extends AbstractGenerator {
	
	@Override
	protected void generate() {
		CircleAnswer problem = new CircleAnswer().setRadius(RangedPicker.startingAt(1L).to(10L).next()).withArea().hideRadius();

		addProblem(problem);
		addLongValue( problem.getRadius() );
		addRandomChoice( RangedPicker.startingAt(1L).to(10L).exclude( problem.getRadius()) );
	}
}

/*
 * Shows a circle's perimeter and hides its radius (1 to 10), adding three distinct other radii
 * from 1 to 10 as number options and the radius as the value.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.CircleAnswer;
import com.lorvilor.kom.util.RangedPicker;

public class ProductPairTask extends AbstractGenerator {

	@Override
	protected void generate() {
		CircleAnswer problem = new CircleAnswer().setRadius(RangedPicker.startingAt(1L).to(10L).next()).
				withPerimeter().hideRadius();

		addProblem(problem);
		addNumbers( RangedPicker.startingAt(1L).to(10L).exclude(problem.getRadius()).nextDistinct(3) );
		addLongValue( problem.getRadius() );
	}

}

/*
 * Builds a square (equal width and height, 1 to 10) and, on a coin flip, hides its area or its
 * perimeter while showing the other; the hidden value and three distinct distractors excluding it
 * are added as numbers.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.RectangleAnswer;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class PairComparisonTask extends AbstractGenerator {
	
	@Override
	protected void generate() {
		long length = RangedPicker.startingAt(1L).to(10L).next();
		RectangleAnswer problem = new RectangleAnswer().setWidth( length ).setHeight( length );

		long[] comparisons;

		if (RandomUtils.coinFlip()) {					
			problem.hideArea().withPerimeter();
			addLongValue( problem.getArea() );

			comparisons = RangedPicker.startingAt(1L).to(100L).exclude(problem.getArea()).nextDistinct(3);
		}
		else {
			problem.hidePerimeter().withArea();
			addLongValue( problem.getPerimeter() );

			comparisons = RangedPicker.startingAt(4L).to(40L).exclude(problem.getPerimeter()).nextDistinct(3);
		}

		addNumbers( comparisons );
		addProblem(problem);
	}
}

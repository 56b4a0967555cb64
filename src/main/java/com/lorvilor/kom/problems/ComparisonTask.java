/*
 * Builds a circle problem from a radius of 1 to 10 and, on a coin flip, hides either its area or
 * its perimeter while showing the other; the hidden value and three distinct distractors become
 * suffixed labels.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.CircleAnswer;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;
import com.lorvilor.kom.util.SuffixFormatter;

public class ComparisonTask extends AbstractGenerator {
	
	@Override
	protected void generate() {
		CircleAnswer problem = new CircleAnswer().setRadius(RangedPicker.startingAt(1L).to(10L).next());

		long[] comparisons;

		if (RandomUtils.coinFlip()) {					
			problem.hideArea().withPerimeter();
			addLabel( SuffixFormatter.withSuffix(problem.getArea()));

			// Excluding the true area keeps the three distractors apart from the correct label.
			comparisons = RangedPicker.startingAt(1L).to(100L).exclude(problem.getArea()).nextDistinct(3);
		}
		else {
			problem.hidePerimeter().withArea();
			addLabel( SuffixFormatter.withSuffix(problem.getPerimeter()));

			comparisons = RangedPicker.startingAt(2L).to(24L).exclude(problem.getPerimeter()).nextDistinct(3);
		}

		addLabels( SuffixFormatter.withSuffixAll( comparisons) );
		addProblem(problem);
	}

}

/*
 * Shows a circle's radius (1 to 10) and hides its perimeter, labelling the perimeter and three
 * distractors through SuffixFormatter.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.CircleAnswer;
import com.lorvilor.kom.util.RangedPicker;
import com.lorvilor.kom.util.SuffixFormatter;

public class NumberWordsTask extends AbstractGenerator {

	@Override
	protected void generate() {
		CircleAnswer problem = new CircleAnswer().setRadius(RangedPicker.startingAt(1L).to(10L).next()).
				withRadius().hidePerimeter();

		addLabel(SuffixFormatter.withSuffix(problem.getPerimeter()));

		long[] labels = RangedPicker.startingAt(1L).to(10L).exclude(problem.getRadius()).nextDistinct(3);

		String[] result = new String[3];

		for (int i=0; i<result.length; ++i) {
			// Distractors are twice three other radii, giving even values from 2 to 20; true
			// radius 4 rules out 8.
			result[i] = SuffixFormatter.withSuffix(2 * labels[i]);
		}

		addLabels(result);
		addProblem(problem);
	}
}

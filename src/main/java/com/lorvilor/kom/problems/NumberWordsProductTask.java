/*
 * Shows a circle's radius (1 to 10) and hides its area, labelling the area and three distinct
 * other values from 1 to 100 through SuffixFormatter before adding the problem.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.CircleAnswer;
import com.lorvilor.kom.util.RangedPicker;
import com.lorvilor.kom.util.SuffixFormatter;

public class NumberWordsProductTask extends AbstractGenerator {

	@Override
	protected void generate() {
		CircleAnswer problem = new CircleAnswer().setRadius(RangedPicker.startingAt(1L).to(10L).next()).
				withRadius().hideArea();

		addLabel( SuffixFormatter.withSuffix(problem.getArea()));
		
		long[] labels = RangedPicker.startingAt(1L).to(100L).exclude(problem.getArea()).nextDistinct(3);
		
		String[] result = new String[3];
		
		for(int i=0; i< result.length; ++i) {
			result[i] = SuffixFormatter.withSuffix(labels[i]);
		}
		
		addLabels(result);
		addProblem(problem);
	}

}

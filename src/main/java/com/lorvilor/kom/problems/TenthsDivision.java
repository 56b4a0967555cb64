/*
 * Supplies the SequenceProblem base with divisions whose quotient lies from 0 to 10, and wrong
 * answers drawn from the same 0 to 10 range.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class TenthsDivision extends SequenceProblem {

	@Override
	public long[] pickWrongValues(long correct) {
		// Three distinct values from 0 to 10, excluding the correct one, matching the quotient
		// range below.
		return RangedPicker.startingAt(0).to(10).
				exclude(correct).nextDistinct(3);
	}
	
	@Override
	public Expression createExpression() {
		// The divisor starts at 1 to avoid a zero divisor, while the quotient may be 0.
		return new ProblemGenerator(Operation.DIVISION).withRightSource(
				RangedPicker.startingAt(1).to(10))
				.withResultSource(RangedPicker.startingAt(0).to(10)).next();
	}
}

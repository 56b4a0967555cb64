/*
 * Configures a division generator for the TripleProblem base, with divisors from 1 to 10 and
 * quotients from 0 to 10.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class DivisionPair extends TripleProblem {
	@Override
	public ProblemGenerator createGenerator() {
		// The divisor range starts at 1 so no zero divisor occurs, while the quotient may be 0.
		return new ProblemGenerator(Operation.DIVISION)
				.withRightSource(RangedPicker.startingAt(1).to(10))
				.withResultSource(RangedPicker.startingAt(0).to(10));
	}
}

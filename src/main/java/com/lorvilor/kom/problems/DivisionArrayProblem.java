/*
 * Supplies four division expressions for the SmallestProblem base. Divisors and quotients come
 * from one picker over 2 to 10, and operands are kept unique.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class DivisionArrayProblem extends SmallestProblem {

	@Override
	protected
	Expression[] createExpressions() {
		// Starting at 2 rules out division by 1 and quotients of 1; the same picker instance feeds
		// both the divisor and the quotient sources.
		RangedPicker picker = RangedPicker.startingAt(2).to(10);
		return new ProblemGenerator(Operation.DIVISION).withRightSource(
				picker).withResultSource(picker).withUniqueOperands()
				.generate(4);
	}

}

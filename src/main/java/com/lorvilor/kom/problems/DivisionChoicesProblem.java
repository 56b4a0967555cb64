/*
 * Supplies the LargestProblem base with four division expressions. Divisors and quotients are
 * drawn from 2 to 10 and unique operands are requested.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class DivisionChoicesProblem extends LargestProblem {

	@Override
	protected Expression[] createExpressions() {
		RangedPicker picker = RangedPicker.startingAt(2).to(10);
		return new ProblemGenerator(Operation.DIVISION).withRightSource(
				picker).withResultSource(picker).withUniqueOperands()
				.generate(4);		
	}
	
}

/*
 * Supplies the ComposedProblem base with divisions. It gives a base division, three further
 * divisions, and a transform that keeps an expression's quotient but changes its divisor.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class ReciprocalProblem extends ComposedProblem {
	@Override
	protected Expression transform(Expression expression) {
		// The new divisor excludes the expression's second value, so the result is a different
		// division with the same quotient.
		long divisor = RangedPicker.startingAt(1).to(10).exclude(expression.getSecondValue()).next();
		return new ProblemGenerator(Operation.DIVISION).withRight(divisor).withResultOf(expression).next(); 
	}
	
	@Override
	protected Expression createBase() {
		// Divisor from 1 to 10 and quotient from 2 to 10.
		long a = RangedPicker.startingAt(1).to(10).next();
		long b = RangedPicker.startingAt(2).to(10).next();
		return new ProblemGenerator(Operation.DIVISION).withRight(a).withResult(b).next(); 
	}
	
	@Override
	protected Expression[] parts(Expression base) {
		// One picker over 1 to 10 serves as both the divisor and the quotient source; the base is
		// passed to excluding.
		RangedPicker picker = RangedPicker.startingAt(1).to(10);
		return new ProblemGenerator(Operation.DIVISION).withRightSource(picker).withResultSource(
				picker).excluding(base).generate(3);
	}
}

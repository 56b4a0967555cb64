/*
 * Supplies the division variant of BoundedProblem's three random picks, each from a fixed range
 * that skips or filters by a value taken from the given fractions.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class DivisionBounds extends BoundedProblem {
	public DivisionBounds() {
		super(Operation.DIVISION);
	}

	@Override
	protected long pickLimit(Fraction bounds, Fraction constraint) {
		long limit = RangedPicker.startingAt(2L).to(81L).exclude(constraint.getDenominator()).next();
	
		return limit;
	}
	
	@Override
	protected long countSteps(Fraction bounds, Fraction constraint) {
		long random = RangedPicker.startingAt(1).to(9).exclude(constraint.getNumerator()).next();
		
		return random;
	}
	
	@Override
	protected long pickOperand(Fraction bounds) {
		// With bounds numerator 6, only 5 and 7 qualify, as they share no factor with 6.
		long value = RangedPicker.startingAt(2L).to(9L).coprimeWith(bounds.getNumerator()).next();
		
		return value;
	}
}

/*
 * Supplies the multiplication variant of BoundedProblem's three random picks, each drawn from a
 * fixed range with a value from the given fractions excluded or filtered.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationBounds extends BoundedProblem {
	public MultiplicationBounds() {
		super(Operation.MULTIPLICATION);
	}
	
	@Override
	protected long pickLimit(Fraction bounds, Fraction constraint) {
		long limit = RangedPicker.startingAt(2L).to(9L).exclude(constraint.getDenominator()).next();
		
		return limit;
	}
	
	@Override
	protected long countSteps(Fraction bounds, Fraction constraint) {
		long random = RangedPicker.startingAt(1).to(81).exclude(constraint.getNumerator()).next();
		
		return random;
	}
	
	@Override
	protected long pickOperand(Fraction bounds) {
		// Unlike DivisionBounds this checks the denominator; denominator 4 leaves 3, 5, 7 and 9.
		long value = RangedPicker.startingAt(2L).to(9L).coprimeWith(bounds.getDenominator()).next();
		
		return value;
	}
}

/*
 * Supplies the addition-specific random picks for BoundedProblem: a limit, a step count and an
 * operand, each drawn from a fixed range with values taken from the given fractions excluded.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class AdditionBounds extends BoundedProblem {

	public AdditionBounds() {
		super(Operation.ADDITION);
	}

	@Override
	protected long pickLimit(Fraction bounds, Fraction constraint) {	
		// For constraint 3/4 the limit comes from 2, 3, 5, 6, 7, 8 or 9.
		long limit = RangedPicker.startingAt(2L).to(9L).exclude(constraint.getDenominator()).next();
		
		return limit;
	}
	
	@Override
	protected long countSteps(Fraction bounds, Fraction constraint) {		
		long random = RangedPicker.startingAt(1L).to(89L).excludeAll(new long[] { constraint.getNumerator(), bounds.getNumerator() }).next();
		
		return random;
	}	
	
	@Override
	protected long pickOperand(Fraction bounds) {
		long value = RangedPicker.startingAt(1L).to(9L).next();
		
		return value;
	}
}

/*
 * Configures OperatorQuiz for multiplication, drawing the second fraction with limit and upper
 * bound 9.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operation;

public class MultiplicationRule extends OperatorQuiz {

	public MultiplicationRule() {
		super(Operation.MULTIPLICATION);
	}
	
	@Override
	protected Fraction pickSecond(Fraction bounds) { 
		// Denominators run from the bounds' denominator up to its numerator.
		return new FractionGenerator().setLimit(9L).
				setUpperBound(9L).
				setMinDenominator(bounds.getDenominator()).
				setMaxDenominator(bounds.getNumerator()).
				next();		
	}	
}

/*
 * Configures OperatorQuiz for division, drawing the second fraction with limit and upper bound 9.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operation;

public class DivisionRule extends OperatorQuiz {

	public DivisionRule() {
		super(Operation.DIVISION);
	}

	@Override
	protected Fraction pickSecond(Fraction bounds) { 
		// Denominators run from the bounds' numerator to its denominator, the reverse of
		// MultiplicationRule.
		return new FractionGenerator().setLimit(9L).
				setUpperBound(9L).
				setMinDenominator(bounds.getNumerator()).
				setMaxDenominator(bounds.getDenominator()).
				next();		
	}	
}

package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Asks c/b - a. Writing a as r/b gives the answer (c - r)/b.
 */
public class ExpressionPairTask extends AbstractGenerator {

	@Override
	protected void generate() {
		long a = RangedPicker.startingAt(1L).to(9L).next();
		long b = RangedPicker.startingAt(2L).to(9L).next();
		long r = a * b;
		// c starts above r = a * b, so the answer numerator is at least 1. For example, a 3, b 4,
		// c 17 gives 17/4 - 3 = 5/4.
		long c = RangedPicker.startingAt(1L + r).to(99L).next();
		
		Fraction f1 = new Fraction(c, b);
		addProblem( new Formula(Operand.ofFraction(f1), Operand.ofNumber(a), Operation.SUBTRACTION));
		
		Fraction c1 = new Fraction(c - r, b);
		addAnswer(c1);
		
		// The distractors change the numerator, the denominator, or both. The exclusions keep each
		// one different from the answer, and r1/r2 from an equal fraction such as 4/6 for 2/3.
		long r1 = RangedPicker.startingAt(1L).to(89L).excludeAll(new long[] { c1.getNumerator(), c }).next();
		long r2 = RangedPicker.startingAt(2L).to(9L).exclude(c1.getDenominator())
				.exclude(r1 * c1.getDenominator() / c1.getNumerator()).next();
				
		addOptionArray(new Displayable[] { 
				new Fraction(r1, c1.getDenominator()), 
				new Fraction(c1.getNumerator(), r2),
				new Fraction(r1, r2) 
		});
	}	
}

/*
 * Adds or subtracts a whole-number fraction and a plain number in random order. The fraction (ab *
 * b) / b equals ab, so the answer is built from ab and a.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class ProductSumProblem extends AbstractGenerator {

	/*
	 * generate (ab * b / b) + a or the difference of both terms, in either order
	 */
	@Override
	public void generate() {
		RangedPicker picker = RangedPicker.startingAt(1).to(10);
		long a = picker.next();
		long b = picker.next();
		// a, b and ab come from one picker over 1 to 10; b only sets the fraction's denominator
		// and drops out of the answer.
		long ab = picker.next();		
		Operand l = Operand.ofFraction(new Fraction(ab * b, b));
		Operand r = Operand.ofNumber(a);
		boolean addition = RandomUtils.coinFlip();
		Operation operation = addition ? Operation.ADDITION : Operation.SUBTRACTION;
		// For subtraction, e is set in the branch below, because the sign depends on which operand
		// comes first.
		long e = addition ? a + ab : -1;
		Formula f;
		// Order matters only for subtraction: with ab = 7 and a = 3, fraction first gives 4 and
		// number first gives -4.
		if (RandomUtils.coinFlip()) {
			f = new Formula(l, r, operation);
			if (!addition) {
				 e = ab - a;
			}
		} else {
			f = new Formula(r, l, operation);
			if (!addition) {
				e = a - ab;
			}
		}
		addLongValue(e);
		addProblem(f);
		// With a and ab from 1 to 10, e lies from -9 (1 - 10) to 20 (10 + 10), which this range
		// covers.
		addNumbers(RandomUtils.randomDistinct(-9, 20, e, 3));
	}

}

/*
 * Builds a product of two fractions whose numerators are exact multiples of their denominators, so
 * the answer is the whole number b * d.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RandomUtils;

public class ProductFractionProblem extends AbstractGenerator {

	@Override
	public void generate() {
		long a = RandomUtils.randomInRange(2, 10);
		long b = RandomUtils.randomInRange(2, 10);
		long c = RandomUtils.randomInRange(2, 10);
		long d = RandomUtils.randomInRange(2, 10);
		// (a*b / a) * (c*d / c) = b * d
		long n = b * d;
		addLongValue(n);
		// Three distinct wrong choices from 1 to 100 other than n; n itself ranges from 4 (2 * 2)
		// to 100 (10 * 10).
		addNumbers(RandomUtils.randomDistinct(1, 100, n, 3));
		// With a = 3 and b = 4 this operand is 12/3, which equals 4.
		Operand b1 = Operand.ofFraction(new Fraction(a*b, a));
		Operand b2 = Operand.ofFraction(new Fraction(c*d, c));
		addProblem(new Formula(b1, b2, Operation.MULTIPLICATION));
	}

}

/*
 * Builds a signed division as text from an exact dividend c = a * b. The answer is a, negated when
 * exactly one of dividend and divisor is shown negative.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RandomUtils;

public class SignedQuotientProblem extends AbstractExpressionProblem {

	@Override
	public void generate() {
		long b = RandomUtils.randomInRange(1, 10);
		long a = RandomUtils.randomInRange(1, 10);
		long c = a * b;
		long f = RandomUtils.randomInRange(0, 2);
		String op = Operation.DIVISION.getSymbol();
		StringBuilder builder = new StringBuilder();
		if (f == 0) {
			// f = 0 with a = 3 and b = 4 shows (-12), the division symbol and 4, and the answer
			// becomes -3.
			builder.append(joinWithSpaces(parenthesizeNegative(c), op, Long.toString(b)));
			a = -a;
		} else if (f == 1) {
			builder.append(joinWithSpaces(Long.toString(c), op, parenthesizeNegative(b)));
			a = -a;
		} else {
			builder.append(joinWithSpaces(parenthesizeNegative(c), op, parenthesizeNegative(b)));
		}
		addStringValue(builder.toString());
		addLongValue(a);
		// d excludes 0 and ±a, so -a, d and -d give three distractors distinct from the answer.
		long d = RandomUtils.randomExceptAll(-10L, 10L, new long[] {0, a, -a});
		addNumbers(new long[] {-a, d, -d});		
	}

}

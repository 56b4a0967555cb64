/*
 * Builds a product of two integers with one or both shown as negative, computing the signed result
 * by flipping a.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RandomUtils;

public class SignedProductProblem extends AbstractExpressionProblem {
	@Override
	public void generate() {
		long a = RandomUtils.randomInRange(1, 10);
		long b = RandomUtils.randomInRange(1, 10);
		// 0 makes the right operand negative, 1 the left, and 2 both.
		long f = RandomUtils.randomInRange(0, 2);
		Operand l, r;
		if (f == 0) {
			l = Operand.ofText(Long.toString(a));
			r = Operand.ofText(parenthesizeNegative(b));
			// Exactly one negative factor makes the product negative: f = 0 with a = 3 and b = 4
			// shows 3 and (-4) and gives -12.
			a = -a;
		} else if (f == 1) {
			l = Operand.ofText(parenthesizeNegative(a));
			r = Operand.ofText(Long.toString(b));
			a = -a;
		} else {
			l = Operand.ofText(parenthesizeNegative(a));
			r = Operand.ofText(parenthesizeNegative(b));
		}
		Formula formula = new Formula(l, r, Operation.MULTIPLICATION);
		long result = a*b;
		addProblem(formula);
		addLongValue(result);		
		// d excludes 0 and ±result, so -result, d and -d form three distractors distinct from the
		// answer and from each other.
		long d = RandomUtils.randomExceptAll(-10L, 10L, new long[] {0, result, -result});
		addNumbers(new long[] {-result, d, -d});
	}
}

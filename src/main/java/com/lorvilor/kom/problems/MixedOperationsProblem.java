package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.expression.ExpressionBuilder;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RandomUtils;

public class MixedOperationsProblem extends AbstractGenerator {

	@Override
	public void generate() {
		long a = RandomUtils.randomInRange(1, 10);
		long b = RandomUtils.randomInRange(1, 10);
		long c = RandomUtils.randomInRange(1, 10);

		ExpressionNode product, expression;
		ExpressionBuilder outerBuilder;
		long e;
		
		ExpressionBuilder builder = new ExpressionBuilder();
		boolean addition = RandomUtils.coinFlip();
		// For subtraction, whether a comes first decides the form, also when a equals b*c.
		boolean aFirst = RandomUtils.coinFlip();
		
		// The product is built first so it can sit on either side of the outer operation.
		product = builder.setLeft(b).setRight(c).setOperation(Operation.MULTIPLICATION).
				withMultiplicationSign().build();
		
		if (addition) {
			// e applies multiplication before addition, matching how the expression is read.
			e = a + b * c;
			if (RandomUtils.coinFlip()) {
				outerBuilder = new ExpressionBuilder().setLeft(a).setRight(product);
			} else {
				outerBuilder = new ExpressionBuilder().setLeft(product).setRight(a);
			}
			expression = outerBuilder.setOperation(Operation.ADDITION).build();
		} else {
			// For subtraction, operand order decides the sign: a - b*c ranges from -99 to 9.
			if (aFirst) {
				e = a - b * c;	
				outerBuilder = new ExpressionBuilder().setLeft(a).setRight(product);
			} else {
				e = b * c - a;
				outerBuilder = new ExpressionBuilder().setLeft(product).setRight(a);
			}
			expression = outerBuilder.setOperation(Operation.SUBTRACTION).build();
		}
		addLongValue(e);
		addProblem(expression);
		// For addition, 2 to 110 covers every a + b*c, from 1+1 up to 10+100. For subtraction,
		// a - b*c takes -99 to 9 and b*c - a the mirror range, -9 to 99.
		long minRand = addition ? 2 : (aFirst ? -99 : -9);
		long maxRand = addition ? 110: (aFirst ? 9 : 99);
		addNumbers(RandomUtils.randomDistinct(minRand, maxRand, e, 3));
	}

}

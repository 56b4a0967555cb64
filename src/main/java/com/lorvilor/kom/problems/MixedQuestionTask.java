/*
 * Builds a multiple-choice task of four expressions with distinct values, one per basic operation.
 * One option is picked as the answer, and buildQuestion produces a new expression with the same
 * value but an operator chosen by chooseOperator to fit that value.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.ArrayUtils;
import com.lorvilor.kom.util.MathUtils;
import com.lorvilor.kom.util.PickerBuilder;
import com.lorvilor.kom.util.RangedPicker;
import java.util.HashSet;
import java.util.Set;

/**
 * Shows four options with distinct results, one per basic operation. The question rebuilds one
 * chosen result with a different operator.
 */
public class MixedQuestionTask extends AbstractGenerator {

	private Expression buildQuestion(Expression expr) {
		long value = expr.getValue();
		// The operator differs from the option's own, since chooseOperator excludes it.
		Operation op = chooseOperator(value, expr.getOperation());
		ProblemGenerator generator = new ProblemGenerator(op).
				withResult(value);

		if (op == Operation.ADDITION) {
			// Keeps the left operand below the result; value 7 allows 0 to 6.
			generator.withLeftSource(RangedPicker.startingAt(0L).to(value - 1L));
		} else if (op == Operation.SUBTRACTION) {
			// Left starts at the result, so value 7 allows 7 to 20.
			generator.withLeftSource(RangedPicker.startingAt(value).to(20L));
		} else if (op == Operation.MULTIPLICATION) {

			if (value == 1L) {
				generator.withLeft(1L);
			} else {
				// The value is cast to int for splitFactors; option values stay at 20 or below, as
				// createExpressions caps every operation.
				long[] factors = MathUtils.splitFactors( (int) value);

				generator.withLeft(factors[0]).withRight( factors[1]);
			}

		} else if (op == Operation.DIVISION) {

			generator.withRightSource(RangedPicker.startingAt(1L).to(10L));
		} else {
			throw new RuntimeException("Internal error");
		}

		return generator.next();
	}

	private Operation chooseOperator(long value, Operation last) {

		Operation[] choices = null;

		// Values above 10 never get division, and the primes 11, 13, 17 and 19 also lose
		// multiplication.
		if (value > 10) {

			if (ArrayUtils.contains(value, new long[] { 11, 13, 17, 19 })) {
				choices = new Operation[] { Operation.ADDITION, Operation.SUBTRACTION };
			} else {
				choices = new Operation[] { Operation.ADDITION, Operation.SUBTRACTION, Operation.MULTIPLICATION };
			}

		} else {
			choices = Operation.basicOperations();
		}

		// With two choices, excluding the last operator leaves one; e.g. value 13 from a
		// subtraction option forces addition.
		return new PickerBuilder().choicesFrom(choices).exclude(last).nextValue();
	}

	private Expression[] createExpressions() {

		// Shared across all four operations, so a value taken by an earlier operation forces a
		// later one to redraw.
		Set<Long> seen = new HashSet<Long>();
		Expression[] equations = new Expression[4];
		int i=0;

		for (Operation op : Operation.basicOperations()) {

			Expression expr = null;

			// repeat until every operation yields a different result
			do {
				ProblemGenerator generator = new ProblemGenerator(op);

				if (op == Operation.ADDITION) {
					RangedPicker picker = RangedPicker.startingAt(1).to(10);

					generator.withLeftSource(picker).withRightSource(picker);
				} 
				else if (op == Operation.SUBTRACTION) {
					// b stays below a, so the difference is at least 1.
					long a = RangedPicker.startingAt(2).to(20).next();
					long b = RangedPicker.startingAt(1).to(a-1).next();

					generator.withLeft(a).withRight(b);
				} 
				else if (op == Operation.MULTIPLICATION) {
					final long limit = 20L;
					long a = RangedPicker.startingAt(1).to(10).next();

					// Caps the product at 20; e.g. a 3 limits b to 1 through 6.
					long b = RangedPicker.startingAt(1).to( Math.min(10, limit/a) ).next();

					generator.withLeft(a).withRight(b);
				} 
				else if (op == Operation.DIVISION) {
					RangedPicker picker = RangedPicker.startingAt(1).to(10);

					generator.withRightSource(picker).withResultSource(picker);
				}

				expr = generator.next();
			} while (!seen.add(expr.getValue()));

			equations[i] = expr;
			++i;
		}

		return equations;
	}

	@Override
	protected void generate() {
		Expression[] expressions = createExpressions();

		// The index selects the correct option, so it must cover all four slots 0..3.
		int index = (int) RangedPicker.startingAt(0).to(3).next();

		Expression testProblem = expressions[index];
		setCorrectIndex(index);

		setOptions(expressions);

		Expression quiz = buildQuestion(testProblem);
		addProblem(quiz);
	}
}

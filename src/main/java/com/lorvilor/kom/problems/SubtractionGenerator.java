/*
 * Generates subtraction expressions for an OperationSequence by fixing a result and a larger left
 * operand up to 20; createHard bounds the result by the sequence's answer and operands.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class SubtractionGenerator extends OperationStrategy {
	final OperationSequence owner;

	public SubtractionGenerator(OperationSequence seq) {
		super(seq);
		owner = seq;
	}

	@Override
	public Expression createEasy() {
		long result = RangedPicker.startingAt(5L).to(19L).next();
		// Left starts one above the result, so left minus result is at least 1; result 12 allows
		// left 13 to 20.
		long left = RangedPicker.startingAt(1L+result).to(20L).next();

		return new ProblemGenerator(Operation.SUBTRACTION).withLeft(left).
				withResult(result).next();

	}

	@Override
	public Expression createHard() {
		// Requires owner.answer of at least 2. The result stays below answer and avoids every
		// value in owner.operands.
		long result = RangedPicker.startingAt(1L).to(owner.answer - 1L).
				excludeAll(owner.operands).next();

		long left = RangedPicker.startingAt(1L+result).to(20L).next();

		return new ProblemGenerator(Operation.SUBTRACTION).withLeft(left).
				withResult(result).next();
	}
}

/*
 * Builds division expressions for an OperationSequence, either a standalone easy one or a hard one
 * bounded by the sequence's answer and recorded operands.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class DivisionStrategy extends OperationStrategy {

	/**
	 * Typed as OperationSequence so createHard can read answer and operands.
	 */
	final OperationSequence owner;
	
	public DivisionStrategy(OperationSequence owner) {
		super(owner);
		this.owner = owner;		
	}

	@Override
	public Expression createEasy() {
		// The easy quotient is drawn from 5 to 10 and the divisor independently from 1 to 10.
		long correctTotal = RangedPicker.startingAt(5).to(10).next();
		long factor = RangedPicker.startingAt(1).to(10).next();
		return new ProblemGenerator(Operation.DIVISION
				).withResult(correctTotal).withRight(factor).next();
	}

	
	@Override
	public Expression createHard() {
		// Requires owner.answer to be set. The quotient is held below the answer and at most 10,
		// skipping recorded operands; answer 6 allows 1 to 5.
		long correctTotal = RangedPicker.startingAt(1).to(
				Math.min(10, (owner.answer - 1))).excludeAll(owner.operands).next();
		long correctSecond = RangedPicker.startingAt(1).to(10).next();
		return new ProblemGenerator(Operation.DIVISION
				).withResult(correctTotal).withRight(correctSecond).next();
	}
	
}

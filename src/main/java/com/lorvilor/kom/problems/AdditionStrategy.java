/*
 * Builds single addition expressions for an OperationSequence. The easy form stands alone, while
 * the hard form reads the sequence's answer and recorded operands.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

public class AdditionStrategy extends OperationStrategy {

	/**
	 * Kept with the OperationSequence type, not the base type, so createHard can read its
	 * package-private answer and operands.
	 */
	final OperationSequence owner;
	
	public AdditionStrategy(OperationSequence owner) {
		super(owner);
		this.owner = owner;
	}
	
	@Override
	public Expression createEasy() {
		long correctTotal = RangedPicker.startingAt(5).to(20).next();
		// Capping at correctTotal - 1 keeps the other addend at least 1; a total of 7 allows 1 to
		// 6.
		long correctSecond = RangedPicker.startingAt(1).to(Math.min(10, (correctTotal - 1))).
				next();
		
		return new ProblemGenerator(Operation.ADDITION).withLeft(
				correctSecond).withResult(correctTotal).next();
	}

	
	@Override
	public Expression createHard() {
		// The owner's answer must already be set, and the values in owner.operands are excluded,
		// so this total stays below the answer and differs from terms already added.
		long correctTotal = RangedPicker.startingAt(2).to(owner.answer - 1).excludeAll(
				owner.operands).next();
		long correctSecond = RangedPicker.startingAt(1).to(Math.min(10, (correctTotal - 1))).
				next();
		
		return new ProblemGenerator(Operation.ADDITION).withLeft(
				correctSecond).withResult(correctTotal).next();
	}

}

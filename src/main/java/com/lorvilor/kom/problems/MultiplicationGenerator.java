/*
 * Generates multiplication expressions for an OperationSequence, either within fixed easy limits
 * or, in createHard, with a product below the sequence's answer.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationGenerator extends OperationStrategy {
	final OperationSequence owner;
	
	public MultiplicationGenerator(OperationSequence seq) {
		super(seq);
		owner = seq;
	}
	
	@Override
	public Expression createEasy() {
		long left = RangedPicker.startingAt(1L).to(10L).next();
		// Right spans ceil(5/left) to 20/left, held between 1 and 10, so products land in 5 to 20;
		// left 2 gives right 3 to 10.
		long right = RangedPicker.startingAt((long)Math.max(1, Math.ceil(5.0 / left))).to( Math.min(10, 20L/left) ).next();
		
		return new ProblemGenerator(Operation.MULTIPLICATION).withLeft(left).withRight(right).next();
	}
	
	@Override
	public Expression createHard() {
		// Requires owner.answer of at least 2, or the left range ends below its start.
		long minimum = 1L;
		long maximum = Math.min(10, owner.answer - minimum);
		
		long left = RangedPicker.startingAt(minimum).to(maximum).next();
		// Right is at most (answer-1)/left, so the product stays below answer; answer 12 with left
		// 5 allows 5 or 10.
		long right = RangedPicker.startingAt(minimum).to( Math.max(minimum, (owner.answer - minimum) / left) ).next();
		
		return new ProblemGenerator(Operation.MULTIPLICATION).withLeft(left).withRight(right).next();	
	}
}

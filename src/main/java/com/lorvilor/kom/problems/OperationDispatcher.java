/*
 * Fills in operands for a problem according to its operation: apply stores the problem and
 * dispatches to one method, which casts the stored problem to the builder type it needs and sets
 * operands or operand ranges. Operations other than the six handled leave the problem unchanged.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.PowerTermBuilder;
import com.lorvilor.kom.expression.ProblemBase;
import com.lorvilor.kom.util.RangedPicker;

public class OperationDispatcher {
	/**
	 * Set by each apply call and read by the cast helpers, so a dispatcher works on one problem at
	 * a time.
	 */
	private ProblemBase problem;
	
	private void applyDivision() {
		long quotient = RangedPicker.startingAt(1L).to(10L).next();
		// Quotient 2 starts the divisor at 3, excluding 4 / 2, whose answer also equals 4 - 2.
		long divisor = RangedPicker.startingAt((quotient  == 2) ? 3 : 2).to( 10L).next();
		
		getBinaryOperation().withRight(divisor).withResult(quotient);
	}
	
	/**
	 * The four binary operations require a ProblemGenerator, and SQUARED and SQUARE_ROOT require
	 * a PowerTermBuilder. Any other type fails the cast.
	 */
	public ProblemBase apply(ProblemBase problem) {
		this.problem = problem;
		
		if (problem.getOperation() == Operation.ADDITION) {
			applyAddition();
		}
		else if (problem.getOperation() == Operation.SUBTRACTION) {
			applySubtraction();
		}
		else if (problem.getOperation() == Operation.MULTIPLICATION) {
			applyMultiplication();
		}
		else if (problem.getOperation() == Operation.DIVISION) {
			applyDivision();
		}
		else if (problem.getOperation() == Operation.SQUARED) {
			applySquare();
		}
		else if (problem.getOperation() == Operation.SQUARE_ROOT) {
			applySquareRoot();
		}
		
		return problem;
	}

	protected void applyAddition() {
		long lhs = RangedPicker.startingAt(1L).to(10L).next();
		RangedPicker rhs = RangedPicker.startingAt(1L).to(10L);
		
		// Rules out 2 + 2, which equals 2 × 2.
		if (lhs == 2) {
			rhs.exclude(2);
		}

		getBinaryOperation().withLeft(lhs).withRightSource(rhs);
	}
	
	protected void applySubtraction() {
		long lhs = RangedPicker.startingAt(2L).to(20L).next();
		RangedPicker rhs = RangedPicker.startingAt(1L).to(lhs - 1L);
		
		// Rules out 4 - 2, which equals 4 / 2.
		if (lhs == 4) {
			rhs.exclude(2);
		}
		
		getBinaryOperation().withLeft(lhs).withRightSource(rhs);
	}
	
	protected void applyMultiplication() {
		long lhs = RangedPicker.startingAt(1L).to(10L).next();
		// Right starts at 2, or at 3 for left 2 to skip 2 × 2, and ends at min(10, 20/left); left
		// 7 allows only 2.
		long rhs = RangedPicker.startingAt((lhs == 2) ? 3 : 2).to( Math.min(10L, 20L/lhs) ).next();
		
		getBinaryOperation().withLeft(lhs).withRight( rhs );
	}
	
	protected void applySquare() {
		getSquareOperation().withLeft(RangedPicker.startingAt(2).to(4));
	}
	
	protected void applySquareRoot() {
		getSquareOperation().withRight(RangedPicker.startingAt(1).to(12));		
	}
	
	protected PowerTermBuilder getSquareOperation() {
		return (PowerTermBuilder) problem;
	}

	protected ProblemGenerator getBinaryOperation() {
		return (ProblemGenerator) problem;
	}
}

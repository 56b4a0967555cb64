/*
 * Builds a fraction question with an operator fixed at construction. The first fraction comes from
 * a generator limited to 9, and the subclass picks the second. The computed result is the answer.
 * Three distractors each keep part of the answer and replace the rest.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.ExpressionAnswer;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public abstract class OperatorQuiz extends AbstractGenerator {

	private Operation operator;

	
	public OperatorQuiz(Operation operator) {
		this.operator = operator;
	}

	/**
	 * Picks the second operand to combine with {@code first}.
	 */
	protected abstract Fraction pickSecond(Fraction first);
	
	@Override
	protected void generate() {
		Fraction first = new FractionGenerator().setLimit(9).setUpperBound(9).next();
		Fraction second = pickSecond(first);		
		addProblem(new ExpressionAnswer(first, second, operator));
		Fraction answer = first.applyOperation(second, operator);
		addAnswer(answer);
		// Keeps the true numerator and swaps in any denominator 1..81 except the true one.
		Fraction numerator = new Fraction(answer.getNumerator(),
		  RangedPicker.startingAt(1).to(81).exclude(answer.getDenominator()).next());
		// Keeps the true denominator and swaps in any numerator 1..81 except the true one.
		Fraction denominator = new Fraction(
		  RangedPicker.startingAt(1).to(81).exclude(answer.getNumerator()).next(),
		  answer.getDenominator());
		// Combines both replacements, so neither part matches the answer.
		Fraction neither = new Fraction(denominator.getNumerator(), numerator.getDenominator());

		addOptionArray(new Fraction[]{numerator, denominator, neither});
	}
}

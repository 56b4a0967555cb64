/*
 * Generates a random question term and derives a companion with the same value but a different
 * operator. It retries until the subclass's isInvalid accepts both terms. It then calls
 * presentPair, adds an Equation of the two terms, and calls addChoices. Subclasses keep state
 * between presentPair and addChoices, so that order must hold.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Equation;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemBase;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.util.MathUtils;
import com.lorvilor.kom.util.PickerBuilder;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Superclass for questions that relate two expressions.
 */
public abstract class TwoOperandQuiz extends AbstractGenerator {
	/**
	 * Fixes the companion's result to the existing value and chooses its left operand by operator.
	 * For addition the left is 0..v−1. For subtraction it is v..100. For multiplication it is the
	 * last entry of splitFactors, or 1 when v is 1. For division it is k·v with k from 1 to 10;
	 * for example, v = 6 and k = 3 give 18.
	 */
	private Term deriveCompanion(Term existing) {
		Operation operator = chooseOperator(existing);	
		ProblemGenerator generator = new ProblemGenerator(operator);			
		generator.withResult(existing.getValue());				
		long startingPoint = existing.getValue();
		// Stays 1 only for multiplication with value 1.
		long value = 1; //identity
		if(operator == Operation.ADDITION) {
			value = RangedPicker.startingAt(0).to(startingPoint - 1).next();
		} 
		else if(operator == Operation.SUBTRACTION) 
			value = RangedPicker.startingAt(startingPoint).to(100).next();
		else if(operator == Operation.MULTIPLICATION) {			
			if(startingPoint != 1) {
				long[] factors = MathUtils.splitFactors((int)startingPoint);
				value = factors[factors.length-1];
			}
		}
		else if(operator == Operation.DIVISION) 
		    value = RangedPicker.startingAt(1).to(10).next() * startingPoint;
		else
			throw new RuntimeException("Internal Error");
		generator.withLeft(value);
		return generator.next();
	}
	
	private Term generateQuestion() {
		// Uses a plain OperationDispatcher, unlike subclasses of DistinctExpressionQuiz.
		Operation operator = new PickerBuilder().useDefaultRange().nextValue();
		ProblemBase generator = OperationFactory.create(operator);
		new OperationDispatcher().apply(generator);
		return generator.generateTerm();
	}
	
	private Operation chooseOperator(Term existing) {
		long startingPoint = existing.getValue();
		// Excluding the question's operator guarantees the companion uses a different one.
		PickerBuilder builder = new PickerBuilder()
		  .useDefaultRange()
		  .exclude(existing.getOperation());
		// Above 10, the choice is limited to addition and subtraction, and to multiplication too
		// unless the value is 11, 13, 17 or 19.
		if(startingPoint > 10) {
		  // These four values are prime.
		  builder.choicesFrom(startingPoint == 11 || 
		    startingPoint == 13 || 
		    startingPoint == 17 ||
		    startingPoint == 19
		    ? new Operation[]{Operation.ADDITION, Operation.SUBTRACTION}
		    : new Operation[]{Operation.ADDITION, Operation.SUBTRACTION, Operation.MULTIPLICATION});
		}
		return builder.nextValue();
	}
	
	@Override
	protected void generate() {
		Term question;
		Term answer;
		do {
			question = generateQuestion();
			answer = deriveCompanion(question);
		} while(isInvalid(question) || isInvalid(answer));
		presentPair(question, answer);		
		addProblem(new Equation(question, answer));			
		addChoices();
	}
	
	/**
	 * Returns true if the generated term should be rejected.
	 */
	protected abstract boolean isInvalid(Term term);
	
	/**
	 * Subclasses must override to present the valid question-answer combinations.
	 */
	protected abstract void presentPair(Term question, Term answer);
	 /**
	  * Called last, after presentPair and addProblem.
	  */
	 protected abstract void addChoices();
}

/*
 * Builds a "pick one" problem around one easy expression of a randomly chosen operation. The easy
 * expression's value becomes answer. Hard expressions of the other basic operations are then added
 * as options through strategies that read answer and operands back from this object. Each added
 * term's value is appended to operands, so later strategies can exclude it. answer and a fresh
 * operands array must be in place before any createHard call, which is why generate sets them
 * first.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.PickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperationSequence extends AbstractGenerator {

	private Expression question;
	/**
	 * Value of the easy question, read by strategies as an upper bound for hard terms.
	 */
	long answer;
	/**
	 * Values of the terms added so far, read by strategies to avoid repeats; reset on every
	 * generate.
	 */
	long[] operands;
	private List terms;

	/**
	 * Grows the array by one slot per call, copying the old contents.
	 */
	private void appendOperand(long value) {
		long[] newOperands = new long[operands.length + 1];
		System.arraycopy(operands, 0, newOperands, 0, operands.length);
		newOperands[operands.length] = value;
		operands = newOperands;
	}

	/**
	 * Keeps terms and operands in step, so the exclusions seen by the next strategy include this
	 * term's value.
	 */
	private void addTerm(Expression expression) {
		terms.add(expression);
		appendOperand(expression.getValue());
	}

	/**
	 * Each strategy receives this object so it can read answer and operands; operations without a
	 * branch raise a RuntimeException.
	 */
	public OperationStrategy strategyFor(Operation operation) {
		if (operation == Operation.ADDITION) {
			return new AdditionStrategy(this);
		} else if (operation == Operation.SUBTRACTION) {
			return new SubtractionGenerator(this);
		} else if (operation == Operation.MULTIPLICATION) {
			return new MultiplicationGenerator(this);
		} else if (operation == Operation.DIVISION) {
			return new DivisionStrategy(this);
		}
		throw new RuntimeException("Unknwon operation: " + operation);
	}

	@Override
	public void generate() {
		addIntValue(R.string.Largestq);
		Operation operation = new PickerBuilder().useDefaultRange()
				.nextValue();
		OperationStrategy strategy = strategyFor(operation);
		question = strategy.createEasy();
		answer = question.getValue();
		addAnswer(question);
		recordHash(question.hashCode());
		// Reset here, after answer is known, so exclusions from an earlier generate call do not
		// carry over.
		operands = new long[0];
		terms = new ArrayList();
		// Multiplication's hard term goes first unless multiplication is the question's own
		// operation; the loop skips it so it is not added twice.
		if (operation != Operation.MULTIPLICATION) {
			addTerm(strategyFor(Operation.MULTIPLICATION).createHard());
		}
		// Adds one hard term per remaining basic operation, skipping the question's own operation.
		for (Operation op : Operation.basicOperations()) {
			if ((op == operation) || (op == Operation.MULTIPLICATION)) {
				continue;
			}
			addTerm(strategyFor(op).createHard());
		}
		addOptions(terms);
	}

}

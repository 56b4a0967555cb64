/*
 * Thrown when a distinct term could not be produced within the retry limit; it keeps the quiz that
 * raised it.
 */
package com.lorvilor.kom.problems;

public class GenerationFailedException extends Exception {
	final DistinctExpressionQuiz owner;

	public GenerationFailedException(DistinctExpressionQuiz owner) {
		super();
		this.owner = owner;
	}
}

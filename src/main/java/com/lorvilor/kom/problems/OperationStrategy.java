/*
 * Subclasses share the OperationSequence passed to the constructor and must supply one easy and
 * one hard expression.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;

/**
 * Base for generators that build one easy or one hard expression.
 */
public abstract class OperationStrategy {
	final OperationSequence sequence;

	public OperationStrategy(OperationSequence sequence) {
		this.sequence = sequence;
	}

	public abstract Expression createEasy();
	public abstract Expression createHard();

}

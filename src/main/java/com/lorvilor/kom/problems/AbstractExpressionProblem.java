/*
 * Small formatting helpers for expression problems that build their display text by hand, such as
 * signed operands and space-separated tokens.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.NumberFormatter;

public abstract class AbstractExpressionProblem extends AbstractGenerator {

	/**
	 * Takes a positive magnitude and formats its negation inside parentheses, so 4 gives "(" +
	 * formatNumber(-4) + ")".
	 */
	protected String parenthesizeNegative(long value) {		
		return "(" + NumberFormatter.formatNumber(-value) + ")";
	}
	
	/**
	 * Needs at least one value: an empty array throws ArrayIndexOutOfBoundsException at values[0].
	 */
	protected String joinWithSpaces(String... values) {
		StringBuilder builder = new StringBuilder();
		builder.append(values[0]);
		for (int i = 1; i < values.length; i++) {
			builder.append(" ");
			builder.append(values[i]);
		}
		return builder.toString();
	}
	
	
}

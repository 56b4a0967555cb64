/*
 * Turns longs into display strings, with a caller-given prefix, a plus-minus sign prefix, or the
 * subtraction symbol of Operation in place of a hyphen for negatives.
 */
package com.lorvilor.kom.util;

import com.lorvilor.kom.expression.Operation;

public class NumberFormatter {

	/**
	 * The prefix goes before Long.toString, so a negative keeps its own hyphen, e.g. -3 gives ±-3.
	 */
	public static String withSign(long number) {
		return withPrefix(number, "\u00B1");
	}

	public static String withPrefix(long number, String prefix) {
		return prefix + Long.toString(number);
	}

	public static String[] withSignAll(long[] numbers) {
		return withPrefixAll(numbers, "\u00B1");
	}

	public static String[] withPrefixAll(long[] numbers, String prefix) {
		String[] results = new String[numbers.length];
		for (int i=0; i<numbers.length; i++) {
			results[i] = withPrefix(numbers[i], prefix);
		}
		
		return results;
	}

	public static String formatNumber(long number) {

		// Negating first means Long.toString adds no hyphen, so only the operation symbol shows,
		// e.g. -5 becomes that symbol followed by 5.
		if (number < 0) {
			return Operation.SUBTRACTION.getSymbol() + Long.toString(-number);
		} else {
			return Long.toString(number);
		}
		
	} 

	
}

/*
 * Formats numbers as multiples of the pi symbol from PiSymbol, singly or for a whole array.
 */
package com.lorvilor.kom.util;

import com.lorvilor.kom.theme.PiSymbol;

public class SuffixFormatter {

	public static String withSuffix(long number) {

		StringBuilder sb = new StringBuilder();
		
		// A coefficient of 1 is left out, so 1 gives just the symbol and 3 gives 3 followed by it;
		// 0 and negatives keep their digits.
		if (number != 1) {
			sb.append(number);
		}
		
		sb.append(PiSymbol.getPi());
		
		sb.toString();
		return sb.toString();
	}

	public static String[] withSuffixAll(long[] numbers) {
		String[] numberSuffixes = new String[numbers.length];
		
		for (int j=0; j<numbers.length; j++) {
			numberSuffixes[j] = withSuffix(numbers[j]);
		}

		return numberSuffixes;
	}

}

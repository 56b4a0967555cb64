/*
 * Builds "(a + b) * c / (a + b)" as text, with a + b at most 10 so the division is exact and the
 * answer is c; a = 2, b = 3 and c = 4 give "20 / (2 + 3)".
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RandomUtils;

public class SumQuotientProblem extends AbstractGenerator {

	@Override
	public void generate() {
		long a = RandomUtils.randomInRange(1, 9);
		long b = RandomUtils.randomInRange(1, 10 - a);
		long c = RandomUtils.randomInRange(2, 10);		
		addLongValue(c);
		addNumbers(RandomUtils.randomDistinct(1, 10, c, 3));			
		addStringValue((a+b)*c + " / (" + a + " + " + b + ")");		
	}

}

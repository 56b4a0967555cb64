/*
 * Builds a "first ? second = result" puzzle in which the user chooses the missing operator from
 * the basic operator tokens. generate draws a case from 0 to 3, and the matching setup fills the
 * three shared fields. The case number is also stored as the correct index. Each setup avoids
 * numbers for which two operators give the same result.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.OperatorToken;
import com.lorvilor.kom.util.RandomUtils;

public class RandomOperationProblem2 extends AbstractGenerator {

	/**
	 * Shared between the setup methods and generate; a setup must run before they are formatted.
	 */
	long first;
	long second;
	long result;
	
	private void setupSum() {
		first = RandomUtils.randomInRange(1, 99);
		// 2 + 2 and 2 * 2 are both 4, so second skips 2 when first is 2; otherwise second keeps
		// the sum at most 100.
		if (first == 2) {
			second = RandomUtils.randomExcept(1, 98, 2);
		} else {
			second = RandomUtils.randomInRange(1, 100 - first);
		}
		result = first + second;
	}
	private void setupDifference() {
		first = RandomUtils.randomInRange(2, 100);
		// 4 - 2 and 4 / 2 are both 2, so second skips 2 when first is 4.
		if (first == 4) {
			second = RandomUtils.randomExcept(1, first - 1, 2);
		} else {
			second = RandomUtils.randomInRange(1, first - 1);
		}
		result = first - second;		
	}
	private void setupProduct() {
		first = RandomUtils.randomInRange(1, 10L);
		// second starts at 2 so that first * 1 cannot match first / 1, and at 3 when first is 2 so
		// that 2 * 2 cannot match 2 + 2.
		if (first == 2) {
			second = RandomUtils.randomInRange(3, 10L);				
		} else {
			second = RandomUtils.randomInRange(2, 10);		
		}
		result = first * second;		
	}
	private void setupQuotient() {
		result = RandomUtils.randomInRange(1, 10L);
		// The dividend is built as second * result so the division is exact; result 2 with divisor
		// 2 would give 4 / 2 = 4 - 2, hence the start at 3.
		if (result == 2) {				
			second = RandomUtils.randomInRange(3, 10L);
		} else {
			second = RandomUtils.randomInRange(2, 10);
		}				
		first = second * result;		
	}
	
	@Override
	public void generate() {
		long i = RandomUtils.randomInRange(0, 3);
		if (i == 0) {
			setupSum();
		} else if (i == 1) {
			setupDifference();
		} else if (i == 2) {
			setupProduct();
		} else if (i == 3) {
			setupQuotient();
		}

		setCorrectIndex((int) i);
		setOptions(OperatorToken.basicTokens());
		addStringValue(first + " ? " + second + " = " + result);
	}
}

/*
 * Categories carrying the integer codes passed to LevelTracker.getEntry. Each code equals the
 * constant's declaration position, from 0 through 11.
 */
package com.lorvilor.kom.achievement;

public enum Category {

	ADDITION(0), SUBTRACTION(1), MIXED1(2), MULTIPLICATION(3), DIVISION(4), ARITHMETIC(5), GEOMETRY(
			6), FRACTIONS(7), POWERS(8), STATISTICS(9), EQUATIONS(10), MIXED2(
			11);

	private int code;

	private Category(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

}

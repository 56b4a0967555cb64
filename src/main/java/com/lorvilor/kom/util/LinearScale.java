/*
 * Maps a fraction onto the integer span from min to max and formats the result with NumberFormats.
 */
package com.lorvilor.kom.util;

import com.lorvilor.kom.locale.NumberFormats;

public class LinearScale {

	private int min, max;
	private int range;
	
	public LinearScale(int min, int max) {
		this.min = min;
		this.max = max;
		range = max - min;
	}
	
	/**
	 * The cast truncates toward zero, e.g. min 10, max 20, fraction 0.25 gives 12.5, then 12.
	 */
	public int scale(float fraction) {
		return (int) (fraction * range + min);
	}

	public String toText(float fraction) {
		return NumberFormats.format(scale(fraction));
		
	}
}

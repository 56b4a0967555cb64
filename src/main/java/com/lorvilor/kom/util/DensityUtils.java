/*
 * Turns dp into pixels using the context's display metrics.
 */
package com.lorvilor.kom.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

	/**
	 * Converts density-independent pixels to whole screen pixels.
	 */
	public static int dpToPx(Context context, int dp) {
		// The cast truncates: 3 dp at density 1.5 is 4.5 px, which becomes 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}
}

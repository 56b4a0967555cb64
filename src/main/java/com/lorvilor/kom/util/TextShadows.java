/*
 * Applies text shadows to TextViews, with the radius either proportional to text size or scaled
 * from the width in a ResultBundle. The small, medium and offset variants use a black shadow and
 * differ only in vertical offset, and the large variant uses the theme's light yellow. Only
 * setScaledShadow reads the ResultBundle.
 */
package com.lorvilor.kom.util;

import android.widget.TextView;

import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.theme.ThemeColors;

public class TextShadows {
	
	private static float textSizeRadius(TextView textView) {
		// 17 percent of the text size in pixels, e.g. 40 px text gives a radius of 6.8.
		return textView.getTextSize() * .17f;
	}
	
	private static float scaledRadius(ResultBundle r) {
		return 4f * r.getWidth() / 1100f;
	}
	
	private static void applyShadow(TextView textView, float radius) {
		applyOffsetShadow(textView, radius, 0);
	}

	private static void applyOffsetShadow(TextView textView, float radius, float y) {
		// 0xFF000000 is opaque black in ARGB; the x offset here is always zero.
		textView.setShadowLayer(radius, 0, y, 0xFF000000);
	}

	public static void setSmallShadow(TextView textView, ResultBundle r) {
		
		float radius = textSizeRadius(textView);
		
		applyShadow(textView, radius);
	}

	private static void applyThemeShadow(TextView textView, float radius) {
		textView.setShadowLayer(radius, 0, 0, ThemeColors.lightYellow());
	}

	public static void setMediumShadow(TextView textView, ResultBundle r) {
		float radius = textSizeRadius(textView);
		
		applyShadow(textView, radius);
	}
	
	public static void setLargeShadow(TextView textView, ResultBundle r) {
		float radius = textSizeRadius(textView);

		applyThemeShadow(textView, radius);
	}
	
	public static void setOffsetShadow(TextView textView, ResultBundle r) {
		float radius = textSizeRadius(textView);
		
		// Moves the shadow down by half its radius, e.g. radius 6.8 gives a 3.4 px offset.
		applyOffsetShadow(textView, radius, radius * .5f);
	}
	
	public static void setScaledShadow(TextView textView, ResultBundle r) {
		// Width times 4/1100, times 10, capped at 24 and otherwise rounded. E.g. width 550 gives
		// 2, times 10 is 20; any width above 660 hits the cap.
		float radius = scaledRadius(r) * 10f;
		if (radius > 24f) {
			radius = 24f;
		} else {
			radius = Math.round(radius);
		}
		
		applyShadow(textView, radius);
	}


}

package com.lorvilor.kom;

import android.graphics.Color;

public class HueColors
{
	public static int colorFor(int levelIndex)
	{
		float[] hsv = new float[3];
		hsv[0] = hueFor(levelIndex);
		hsv[1] = 0.40f;
		hsv[2] = 0.47f;
		
		return Color.HSVToColor(hsv);
	}
	
	// The hue steps down from 0.58 by 0.8 over twelve levels, wrapping around below zero.
	private static float hueFor(int levelIndex)
	{
		float rightEnd = 0.58f;
		float path = 0.8f;
		
		// The 12.f keeps this in floating point, so indices below 12 give a fraction rather than
		// 0.
		float t = levelIndex/12.f;
		
		float rightRatio = rightEnd - t*path;
		if(rightRatio < 0)
			rightRatio += 1;
		
		// HSVToColor takes hue in degrees. Index 6 gives 0.18, so 64.8°; index 12 wraps from -0.22
		// to 0.78, so 280.8°.
		return rightRatio*360;
	}
}

/*
 * All-stars achievement for the SUBTRACTION category, titled with the Subtraction string. Its
 * check and text come from StarAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class SubtractionStarAchievement extends StarAchievement {
	public SubtractionStarAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.SUBTRACTION.getCode(),
				R.string.Subtraction);
	}
}

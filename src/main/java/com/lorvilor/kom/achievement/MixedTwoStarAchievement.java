/*
 * All-stars achievement for the MIXED2 category, titled with the Mixed_2 string. Its check and
 * text come from StarAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MixedTwoStarAchievement extends StarAchievement {
	public MixedTwoStarAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.MIXED2.getCode(), R.string.Mixed_2);
	}
}

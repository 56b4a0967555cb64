/*
 * All-stars achievement for the MIXED1 category, titled with the Mixed_1 string. Its check and
 * text come from StarAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MixedOneStarAchievement extends StarAchievement {
	public MixedOneStarAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.MIXED1.getCode(), R.string.Mixed_1);
	}
}

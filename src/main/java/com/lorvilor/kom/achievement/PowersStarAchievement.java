/*
 * All-stars achievement for the POWERS category, titled with the Powers string. Its check and text
 * come from StarAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class PowersStarAchievement extends StarAchievement {
	public PowersStarAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.POWERS.getCode(), R.string.Powers);
	}
}

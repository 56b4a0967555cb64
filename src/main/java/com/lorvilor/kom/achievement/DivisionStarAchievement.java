package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

/**
 * All-stars achievement for the DIVISION category.
 */
public class DivisionStarAchievement extends StarAchievement {
	public DivisionStarAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.DIVISION.getCode(), R.string.Division);
	}
}

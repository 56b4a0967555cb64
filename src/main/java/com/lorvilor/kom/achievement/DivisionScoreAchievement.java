package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

/**
 * Unlocks at 750000 points or more in the DIVISION category.
 */
public class DivisionScoreAchievement extends ScoreAchievement {
	public DivisionScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.DIVISION.getCode(), R.string.Division,
				750000);
	}
}

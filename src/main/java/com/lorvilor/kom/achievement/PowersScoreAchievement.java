/*
 * Score achievement for the POWERS category that unlocks once the category's total score reaches
 * 780000 points. The logic lives in ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class PowersScoreAchievement extends ScoreAchievement {
	public PowersScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.POWERS.getCode(),
				R.string.Powers, 780000);
	}
}

/*
 * Score achievement for the MIXED2 category that unlocks once the category's total score reaches
 * 900000 points. The logic lives in ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MixedTwoScoreAchievement extends ScoreAchievement {
	public MixedTwoScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.MIXED2.getCode(),
				R.string.Mixed_2, 900000);
	}
}

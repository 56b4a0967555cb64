/*
 * Score achievement for the STATISTICS category that unlocks once the category's total score
 * reaches 710000 points. The logic lives in ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class StatisticsScoreAchievement extends ScoreAchievement {
	public StatisticsScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.STATISTICS.getCode(),
				R.string.Statistics, 710000);
	}
}

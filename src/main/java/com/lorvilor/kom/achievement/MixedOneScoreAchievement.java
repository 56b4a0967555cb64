/*
 * Score achievement for the MIXED1 category that unlocks once the category's total score reaches
 * 740000 points. The logic lives in ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MixedOneScoreAchievement extends ScoreAchievement {
	public MixedOneScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.MIXED1.getCode(),
				R.string.Mixed_1, 740000);
	}
}

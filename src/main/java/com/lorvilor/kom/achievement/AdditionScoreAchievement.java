/*
 * Score achievement for the ADDITION category that unlocks once the category's total score reaches
 * 790000 points. The logic lives in ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class AdditionScoreAchievement extends ScoreAchievement {
	public AdditionScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.ADDITION.getCode(),
				R.string.Addition, 790000);
	}
}

/*
 * Score achievement for the SUBTRACTION category that unlocks once the category's total score
 * reaches 760000 points. The logic lives in ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class SubtractionScoreAchievement extends ScoreAchievement {
	public SubtractionScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.SUBTRACTION.getCode(),
				R.string.Subtraction, 760000);
	}
}

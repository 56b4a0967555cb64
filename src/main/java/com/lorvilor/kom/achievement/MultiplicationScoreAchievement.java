/*
 * Score achievement for the MULTIPLICATION category that unlocks once the category's total score
 * reaches 800000 points. The logic lives in ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MultiplicationScoreAchievement extends ScoreAchievement {
	public MultiplicationScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.MULTIPLICATION.getCode(),
				R.string.Multiplication, 800000);
	}
}

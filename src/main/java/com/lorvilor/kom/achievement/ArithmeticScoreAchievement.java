/*
 * Score achievement for the ARITHMETIC category that unlocks once the category's total score
 * reaches 720000 points. The logic lives in ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class ArithmeticScoreAchievement extends ScoreAchievement {
	public ArithmeticScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.ARITHMETIC.getCode(),
				R.string.Arithmetic, 720000);
	}
}

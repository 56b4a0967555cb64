/*
 * Score achievement for the GEOMETRY category that unlocks once the category's total score reaches
 * 750000 points. The logic lives in ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class GeometryScoreAchievement extends ScoreAchievement {
	public GeometryScoreAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.GEOMETRY.getCode(),
				R.string.Geometry, 750000);
	}
}

/*
 * All-stars achievement for the EQUATIONS category, titled with the Equations string. Its check
 * and text come from StarAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class EquationsStarAchievement extends StarAchievement {
	public EquationsStarAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.EQUATIONS.getCode(),
				R.string.Equations);
	}
}

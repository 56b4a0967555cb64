/*
 * All-stars achievement for the ADDITION category, titled with the Addition string. Its check and
 * text come from StarAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class AdditionStarAchievement extends StarAchievement {
	public AdditionStarAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.ADDITION.getCode(),
				R.string.Addition);
	}
}

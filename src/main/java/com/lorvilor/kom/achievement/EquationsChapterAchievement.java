/*
 * Chapter-completion achievement for the EQUATIONS category, titled with the Equations string. All
 * of its logic lives in ChapterAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class EquationsChapterAchievement extends ChapterAchievement {
	public EquationsChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.EQUATIONS.getCode(),
				R.string.Equations);
	}
}

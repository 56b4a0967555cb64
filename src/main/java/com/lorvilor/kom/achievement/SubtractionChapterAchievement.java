/*
 * Chapter-completion achievement for the SUBTRACTION category, titled with the Subtraction string.
 * All of its logic lives in ChapterAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class SubtractionChapterAchievement extends ChapterAchievement {
	public SubtractionChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.SUBTRACTION.getCode(),
				R.string.Subtraction);
	}
}

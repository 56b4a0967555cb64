/*
 * Chapter-completion achievement for the ADDITION category, titled with the Addition string. All
 * of its logic lives in ChapterAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class AdditionChapterAchievement extends ChapterAchievement {
	public AdditionChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.ADDITION.getCode(),
				R.string.Addition);
	}
}

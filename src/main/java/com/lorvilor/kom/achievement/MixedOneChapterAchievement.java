/*
 * Chapter-completion achievement for the MIXED1 category, titled with the Mixed_1 string. All of
 * its logic lives in ChapterAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MixedOneChapterAchievement extends ChapterAchievement {
	public MixedOneChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.MIXED1.getCode(),
				R.string.Mixed_1);
	}
}

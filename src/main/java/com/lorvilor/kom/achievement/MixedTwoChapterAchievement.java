/*
 * Chapter-completion achievement for the MIXED2 category, titled with the Mixed_2 string. All of
 * its logic lives in ChapterAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MixedTwoChapterAchievement extends ChapterAchievement {
	public MixedTwoChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.MIXED2.getCode(),
				R.string.Mixed_2);
	}
}

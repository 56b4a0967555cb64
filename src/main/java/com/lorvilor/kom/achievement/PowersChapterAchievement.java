/*
 * Chapter-completion achievement for the POWERS category, titled with the Powers string. All of
 * its logic lives in ChapterAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class PowersChapterAchievement extends ChapterAchievement {
	public PowersChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.POWERS.getCode(),
				R.string.Powers);
	}
}

/*
 * Chapter-completion achievement for the STATISTICS category, titled with the Statistics string.
 * All of its logic lives in ChapterAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class StatisticsChapterAchievement extends ChapterAchievement {
	public StatisticsChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.STATISTICS.getCode(),
				R.string.Statistics);
	}
}

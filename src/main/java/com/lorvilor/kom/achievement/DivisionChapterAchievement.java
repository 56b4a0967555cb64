package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

/**
 * All-chapters achievement for the DIVISION category.
 */
public class DivisionChapterAchievement extends ChapterAchievement {
	public DivisionChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.DIVISION.getCode(), R.string.Division);
	}
}

/*
 * Chapter-completion achievement for the MULTIPLICATION category, titled with the Multiplication
 * string. All of its logic lives in ChapterAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MultiplicationChapterAchievement extends ChapterAchievement {
	public MultiplicationChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.MULTIPLICATION.getCode(),
				R.string.Multiplication);
	}
}

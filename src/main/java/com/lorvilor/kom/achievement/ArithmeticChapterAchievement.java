/*
 * Chapter-completion achievement for the ARITHMETIC category, titled with the Arithmetic string.
 * All of its logic lives in ChapterAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class ArithmeticChapterAchievement extends ChapterAchievement {
	public ArithmeticChapterAchievement(Context context, LevelTracker profile) {
		super(context, profile, Category.ARITHMETIC.getCode(),
				R.string.Arithmetic);
	}
}

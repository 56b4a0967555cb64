/*
 * Achievement unlocked when one category's total score reaches a threshold. It reads the
 * category's summary through ChapterProgress.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.locale.NumberFormats;
import com.lorvilor.kom.locale.StringFormats;

public class ScoreAchievement implements Achievement {

	private String title;
	private ChapterProgress progress;
	private int threshold;
	private String thresholdText;
	private Context context;

	public ScoreAchievement(Context context, LevelTracker profile, int category, int title, int threshold) {
		this.context = context;
		this.progress = new ChapterProgress(profile, category);
		this.title = context.getResources().getString(title);
		this.threshold = threshold;
		// The threshold text is formatted once with NumberFormats and reused by every description.
		this.thresholdText = NumberFormats.format(threshold);
	}

	@Override
	public String getTitle() {
		return StringFormats.formatString(context.getResources().getString(R.string._Master),
				title);
	}

	@Override
	public String getDescription() {
		String format;
		// The chosen format takes two strings: the formatted threshold first, then the category
		// name.
		if (isUnlocked()) {
			format = context.getResources().getString(R.string.Got_1_p_in_2);
		} else {
			format = context.getResources().getString(R.string.Get_1_p_in_2);
		}
		return StringFormats.formatTwoStrings(format, thresholdText, title);
	}

	@Override
	public boolean isUnlocked() {
		// A category with no summary scores 0, so it stays locked for any positive threshold. For
		// Addition, 789999 points is locked and 790000 unlocks it.
		return progress.getScore() >= threshold;
	}

}

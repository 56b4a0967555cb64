/*
 * Achievement unlocked when a category's progress reports all chapters complete. Its title and
 * description are built from a localized category name.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.locale.StringFormats;

public class ChapterAchievement implements Achievement {

	private String title;
	private ChapterProgress progress;
	private Context context;

	/**
	 * The category name is resolved to a string once, here. Only the surrounding format strings
	 * are looked up again on each call.
	 */
	public ChapterAchievement(Context context, LevelTracker profile,
			int category, int title) {
		this.context = context;
		this.progress = new ChapterProgress(profile, category);
		this.title = context.getResources().getString(title);
	}

	@Override
	public String getTitle() {
		return StringFormats.formatString(context.getResources().getString(R.string._Completed),
				title);
	}

	@Override
	public String getDescription() {
		String format;
		// Uses past-tense wording when unlocked and imperative wording otherwise. Both are filled
		// with the same category name.
		if (isUnlocked()) {
			format = context.getResources().getString(R.string.Completed_all_chapters_in_);
		} else {
			format = context.getResources().getString(R.string.Complete_all_chapters_in_);
		}
		return StringFormats.formatString(format, title);
	}

	@Override
	public boolean isUnlocked() {
		return progress.isAllChaptersComplete();
	}

}

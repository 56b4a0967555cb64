/*
 * Achievement for scoring at least 240000 points in entry 9 of the MIXED2 category. It is read
 * from the tracker on each isUnlocked call.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.ChapterProgress;
import com.lorvilor.kom.progress.LevelSummary;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.locale.NumberFormats;
import com.lorvilor.kom.locale.StringFormats;

public class EpilogueAchievement implements Achievement {

	private LevelTracker profile;
	private Context context;
	
	public EpilogueAchievement(Context context, LevelTracker profile) {
		this.context = context;
	    this.profile = profile;
	}

	@Override
	public String getTitle() {
		String title = context.getResources().getString(R.string.Epilogue);
		return StringFormats.formatString(context.getResources().getString(R.string._Master),
				title);
	}

	@Override
	public String getDescription() {
		String title = context.getResources().getString(R.string.Epilogue);
		// Uses one format whether or not the achievement is unlocked. The 240000 here is separate
		// from the one in isUnlocked, so change both together.
		return StringFormats
				.formatTwoStrings(
						context.getResources().getString(R.string.Get_1_p_in_2), 
						NumberFormats.format(240000), title);
	}

	@Override
	public boolean isUnlocked() {
		LevelSummary mixedTwo = profile.getEntry(Category.MIXED2.getCode());
		if (mixedTwo == null) {
			return false;
		}
		
		// ChapterProgress here is the type imported from the progress package; the single-type
		// import puts it ahead of this package's own ChapterProgress. A null summary or entry
		// leaves the achievement locked, and a score of exactly 240000 unlocks it.
		ChapterProgress epilogue = mixedTwo.getEntry(9);
		if (epilogue == null) {
			return false;
		}
		return epilogue.getScore() >= 240000;
	}

}

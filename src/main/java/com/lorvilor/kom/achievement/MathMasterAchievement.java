/*
 * Achievement unlocked when the tracker's total points reach THRESHOLD. This is checked again on
 * every isUnlocked call.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MathMasterAchievement implements Achievement {

	private static final int THRESHOLD = 9200000;

	private LevelTracker profile;
	private Context context;
	
	public MathMasterAchievement(Context context, LevelTracker profile) {
		this.context = context;
		this.profile = profile;
	}

	@Override
	public String getTitle() {
		return context.getResources().getString(R.string.Math_Master);
	}

	@Override
	public String getDescription() {
		String translatedString;
		// Both description strings are used unformatted. THRESHOLD is never written into the text,
		// so changing it does not change what players read.
		if (isUnlocked()) {
			translatedString = context.getResources().getString(R.string.Got_a_total_score_of_9200000_p);
		} else {
			translatedString = context.getResources().getString(R.string.Get_a_total_score_of_9200000_p);
		}
		return translatedString;
	}

	@Override
	public boolean isUnlocked() {
		// Exactly 9200000 points is enough to unlock it.
		return profile.getTotalPoints() >= THRESHOLD;
	}

}

/*
 * Achievement unlocked when the tracker reports every star earned. Its title and description are
 * fixed localized strings.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class MathStarAchievement implements Achievement {
	
	private LevelTracker profile;
	private Context context;
	
	public MathStarAchievement(Context context, LevelTracker profile) {
		this.context = context;
	    this.profile = profile;
	}
	
	@Override
	public String getTitle() {
		return context.getResources().getString(R.string.Math_Star);
	}
	
	@Override
	public String getDescription() {
		String translatedString;
		// Calls isUnlocked, so the tracker is queried again and the wording follows its current
		// state.
		if (isUnlocked()) {
			translatedString = context.getResources().getString(R.string.Got_all_stars_in_the_game);
		} else {
			translatedString = context.getResources().getString(R.string.Get_all_stars_in_the_game);
		}
		return translatedString;
	}
	
	
	@Override
	public boolean isUnlocked() {
		// Delegates to LevelTracker.isAllStarsEarned, the same check NextGoalFinder uses for its
		// star goals.
		boolean unlocked = profile.isAllStarsEarned();
		return unlocked;
	}
	
}

/*
 * Achievement for reaching level 10, with a gendered title and description chosen by a flag fixed
 * at construction. isUnlocked reads the tracker level and the player's gender on each call and
 * compares that gender with the flag. It counts only when the two agree.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.LevelTracker;

public class RoyaltyLevelAchievement implements Achievement {

	private LevelTracker profile;
	private boolean isMale;
	private Player player;
	private Context context;
	
	public RoyaltyLevelAchievement(Context context, LevelTracker profile, boolean isMale, Player player) {
		this.context = context;
	    this.profile = profile;
		this.isMale = isMale;
		this.player = player;
	}

	/**
	 * The title and description choose their strings only from the isMale flag, not from player.
	 */
	@Override
	public String getTitle() {
		String translatedString;
		if (isMale) {
			translatedString = context.getResources().getString(R.string.LEVEL_10_MALE_NAME);
		} else {
			translatedString = context.getResources().getString(R.string.LEVEL_10_FEMALE_NAME);
		}
		return translatedString;
	}

	@Override
	public String getDescription() {
		if (isUnlocked()) {
			int rid;
			if (isMale) {
				rid = R.string.Reached_the_King_level_as_a_male_character;
			} else {
				rid = R.string.Reached_the_Queen_level_as_a_female_character;
			}
			String translatedString = context.getResources().getString(rid);
			return translatedString;
		} else {
			int rid;
			if (isMale) {
				rid = R.string.Reach_the_King_level_as_a_male_character;
			} else {
				rid = R.string.Reach_the_Queen_level_as_a_female_character;
			}
			String translatedString = context.getResources().getString(rid);
			return translatedString;
		}
	}

	/**
	 * Levels below 10 keep it locked. From level 10 on, a male player unlocks it only if isMale is
	 * true, and any other player only if isMale is false. createAll passes player.isMale() as the
	 * flag, so a player reaching level 10 unlocks it unless their gender has changed since
	 * construction.
	 */
	@Override
	public boolean isUnlocked() {
		boolean unlocked;
		if (profile.getLevel() < 10) {
			unlocked = false;
		} else if (player.isMale()) {
			unlocked = isMale;
		} else {
			unlocked = !isMale;
		}
		return unlocked;
	}

}

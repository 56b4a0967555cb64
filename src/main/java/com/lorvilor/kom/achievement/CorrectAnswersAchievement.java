/*
 * Achievement for answering a given number of questions correctly. Its state is decided from the
 * player's correct-answer count when the object is built, and its title and description format
 * that count into localized strings.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.locale.StringFormats;

public class CorrectAnswersAchievement implements Achievement {

	private int count;
	private boolean reached;
	private Context context;

	/**
	 * player must be non-null because its count is read in this constructor.
	 */
	public CorrectAnswersAchievement(Context context, LevelTracker profile, Player player, int count) {
		this.context = context;
		this.count = count;
		// Compared once at construction, so later changes to player are not seen by this instance.
		// Reaching the count exactly unlocks it.
		this.reached = player.getNumCorrectAnswers() >= count;
	}

	@Override
	public String getTitle() {		
		return StringFormats.formatInt(context.getResources().getString(R.string.d_Correct_Answers), count);
	}

	@Override
	public String getDescription() {
		String format;
		// Uses past-tense text when reached and imperative text otherwise. Both show the target
		// count, not the player's actual total.
		if (isUnlocked()) {
			format = context.getResources().getString(R.string.d_questions_answered_correctly);
		} else {
			format = context.getResources().getString(R.string.Answer_d_questions_correctly);
		}
		return StringFormats.formatInt(format, count);
	}

	@Override
	public boolean isUnlocked() {
		return reached;
	}

}

/*
 * Picks one message to show after progress changes by comparing an old tracker with a new one.
 * getNextGoal checks transitions in a fixed priority order and builds an AchievementText. Its
 * second line suggests what to aim for next, using counts and flags from the new tracker and the
 * player's gender for the king or queen wording. When none of the checked transitions happened, it
 * returns null.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.locale.StringFormats;

public class NextGoalFinder {

	private LevelTracker oldProgress;
	private LevelTracker newProgress;
	private Player player;
	private Context context;

	public NextGoalFinder(Context context, LevelTracker oldProgress, LevelTracker newProgress, Player player) {
		this.context = context;
		this.oldProgress = oldProgress;
		this.newProgress = newProgress;
		this.player = player;
	}

	/**
	 * Fills the format with the new tracker's remaining chapters.
	 */
	private String formatWithCount(String format) {
		return StringFormats.formatInt(format, newProgress.getRemainingChapters());
	}

	/**
	 * The title depends on player.isMale(). The follow-up line suggests unplayed chapters first,
	 * then missing stars, and asks for a better score only when both are done.
	 */
	private AchievementText highestLevelSummary() {
		int idRes = player.isMale() ? R.string.You_became_Kinge : R.string.You_became_Queene;
		String title = context.getResources().getString(idRes);
		String line1 = context.getResources().getString(R.string.highest_level_reached);
		String line2;
		if (!hasAllChapters()) {
			line2 = remainingChaptersTextOne();
		} else if (!hasAllStars()) {
			line2 = remainingStarsText();
		} else {
			line2 = improveScoreText();
		}
		return new AchievementText(title, line1, line2);
	}

	/**
	 * Shown when all chapters have just become played. It suggests missing stars first, then
	 * reaching the level cap, and otherwise a better score.
	 */
	private AchievementText allBooksSummary() {
		String title = context.getResources().getString(R.string.all_books_title);
		String line1 = context.getResources().getString(R.string.game_completed_text);
		String line2;
		if (!hasAllStars()) {
			line2 = remainingStarsText();
		} else if (!hasAllBooks()) {
			line2 = kingQuestionText();
		} else {
			line2 = improveScoreText();
		}
		return new AchievementText(title, line1, line2);
	}

	/**
	 * Follows earning all stars, so it gives no star hint. It suggests the level cap, or a better
	 * score once the cap is reached.
	 */
	private AchievementText allStarsSummary() {
		String title = context.getResources().getString(R.string.all_stars_title);
		String line1 = context.getResources().getString(R.string.all_stars_text);
		String line2;
		if (!hasAllBooks()) {
			line2 = kingQuestionText();
		} else {
			line2 = improveScoreText();
		}
		return new AchievementText(title, line1, line2);
	}

	/**
	 * Builds a single-line summary: the remaining-chapters text is the whole body.
	 */
	private AchievementText lastChapterSummary() {
		String title = context.getResources().getString(R.string.last_chapter_title);
		String line1 = remainingChaptersTextTwo();
		return new AchievementText(title, line1);
	}

	private String remainingChaptersTextOne() {
		String format = context.getResources().getString(R.string.complete_remaining_chapters_1);
		return formatWithCount(format);
	}

	private String remainingChaptersTextTwo() {
		String format = context.getResources().getString(R.string.complete_remaining_chapters_2);
		return formatWithCount(format);
	}

	private String remainingStarsText() {
		String format = context.getResources().getString(R.string.get_remaining_stars);
		// Uses the remaining stars, not the remaining chapters that formatWithCount uses.
		return StringFormats.formatInt(format, newProgress.getRemainingStars());
	}

	private String improveScoreText() {
		return context.getResources().getString(R.string.improve_score);
	}

	/**
	 * The order decides which message wins when one update crosses several thresholds. For
	 * example, reaching the level cap and completing all chapters together yields only
	 * highestLevelSummary. It returns null when none of the four transitions happened, so callers
	 * must handle null.
	 */
	public AchievementText getNextGoal() {
		if (becameRoyal()) {
			return highestLevelSummary();
		} else if (newlyHasAllChapters()) {
			return allBooksSummary();
		} else if (newlyHasAllStars()) {
			return allStarsSummary();
		} else if (newlyHasLastChapter()) {
			return lastChapterSummary();
		} else {
			return null;
		}
	}

	/**
	 * Reads only the new tracker. Unlike the newly checks, it does not compare with the old one.
	 */
	public boolean hasAllBooks() {
		return newProgress.isLevelCapped();
	}

	public boolean becameRoyal() {
		return !oldProgress.isLevelCapped() && newProgress.isLevelCapped();
	}

	public boolean hasAllChapters() {
		return newProgress.isAllChaptersPlayed();
	}

	public boolean newlyHasAllChapters() {
		return !oldProgress.isAllChaptersPlayed() && newProgress.isAllChaptersPlayed();
	}

	public boolean hasAllStars() {
		return newProgress.isAllStarsEarned();
	}

	public boolean newlyHasAllStars() {
		return !oldProgress.isAllStarsEarned() && newProgress.isAllStarsEarned();
	}

	/**
	 * True only on the update where the bonus entry first appears in the new tracker.
	 */
	public boolean newlyHasLastChapter() {
		return !oldProgress.hasBonusEntry() && newProgress.hasBonusEntry();
	}

	private String kingQuestionText() {
		int idRes = player.isMale() ? R.string.Can_you_become_Kingq : R.string.Can_you_become_Queenq;
		return context.getResources().getString(idRes); 
	}

}

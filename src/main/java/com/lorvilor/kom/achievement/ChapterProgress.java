/*
 * Reads one category's summary from a tracker and answers chapter, star and score questions about
 * it. A missing summary counts as no progress.
 */
package com.lorvilor.kom.achievement;

import com.lorvilor.kom.progress.LevelSummary;
import com.lorvilor.kom.progress.LevelTracker;

public class ChapterProgress {

	private LevelSummary summary;

	public ChapterProgress(LevelTracker profile, int category) {
		// The summary is fetched once. A null result makes every check false and the score 0.
		this.summary = profile.getEntry(category);
	}

	public boolean isAllChaptersComplete() {
		if (summary == null) {
			return false;
		} else {
			// Requires exactly 9 entries, and exactly 27 stars below. For example, 8 entries or 26
			// stars gives false.
			return summary.getEntryCount() == 9;
		}
	}

	public boolean isAllStarsComplete() {
		if (summary == null) {
			return false;
		} else {
			return summary.getTotalStars() == 27;
		}
	}

	public int getScore() {
		if (summary == null) {
			return 0;
		} else {
			return summary.getTotalScore();
		}
	}

}

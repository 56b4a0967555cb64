/*
 * Compares two LevelTracker snapshots around one chapter result and reports what changed. The
 * constructor looks up the chapter's earlier record in the base tracker, first by the question's
 * type and then by the chapter number. It then copies level, points, stars and
 * points-to-next-level from both trackers into fields. Later queries read only those copies and
 * threshold, and only createLevelIcons uses a tracker again, handing over the current one.
 */
package com.lorvilor.kom.progress;

import android.content.Context;

import com.lorvilor.kom.LevelIcons;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;

public class LevelProgress {

    private boolean missing;

    /**
     * Compared against the stored chapter score in isImproved.
     */
    private int threshold;
    private int previousScore;

    private int basePoints;
    private int baseStars;
    private int baseLevel;
    private int baseGap;

    private int currentPoints;
    private int currentStars;
    private int currentLevel;
    private int currentGap;

    private LevelTracker baseTracker;
    private LevelTracker currentTracker;

    private Player profile;
    private Context context;

    public LevelProgress(Context context,
                         Player profile,
                         Question question,
                         Book chapter,
                         int threshold,
                         LevelTracker baseTracker,
                         LevelTracker currentTracker) {
        this.threshold = threshold;
        this.context = context;
        this.profile = profile;
        this.currentTracker = currentTracker;
        this.baseTracker = baseTracker;


        LevelSummary levelEntry = baseTracker.getEntry(question.getType());
        ChapterProgress chapterEntry = null;

        if (levelEntry != null) {
            chapterEntry = levelEntry.getEntry(chapter.getNumber());
        }

        // True when the type has no summary or the summary has no entry for this chapter;
        // previousScore then stays 0.
        this.missing = chapterEntry == null;
        this.previousScore = 0;
        baseLevel = baseTracker.getLevel();
        basePoints = baseTracker.getTotalPoints();
        baseStars = baseTracker.getTotalStars();
        baseGap = baseTracker.getPointsNeededForLevel();

        if (!missing) {
            previousScore = chapterEntry.getScore();
        }

        currentLevel = currentTracker.getLevel();
        currentPoints = currentTracker.getTotalPoints();
        currentStars = currentTracker.getTotalStars();
        currentGap = currentTracker.getPointsNeededForLevel();

    }

    public boolean isMissing() {
        return missing;
    }

    public int getPreviousScore() {
        return previousScore;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public int getBasePoints() {
        return basePoints;
    }

    public int getCurrentStars() {
        return currentStars;
    }

    public int getBaseStars() {
        return baseStars;
    }

    public int getCurrentGap() {
        return currentGap;
    }

    public int getBaseGap() {
        return baseGap;
    }

    public boolean isImproved() {
        if (missing) return false;
        // Strictly greater: with a stored score of 80, a threshold of 80 is not an improvement but
        // 81 is.
        return threshold > previousScore;
    }

    public boolean isNewHighScore() {
        // A chapter with no earlier record always counts as a new high score.
        return isMissing() || isImproved();
    }

    public boolean shouldAnimate() {
        return isLevelRaised();
    }

    public boolean isStarsRaised() {
        return currentStars > baseStars;
    }

    public boolean isLevelRaised() {
        return currentLevel > baseLevel;
    }

    public LevelIcons createLevelIcons() {
        // Built from currentTracker, not baseTracker.
        return new LevelIcons(currentTracker, profile,context);
    }
}

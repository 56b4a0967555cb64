package com.lorvilor.kom.progress;

import android.content.Context;

import com.lorvilor.kom.LevelIcons;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;

public class LevelProgress {

    private boolean missing;

    private int threshold;
    private int previousScore;

    private int baseLowerBound;
    private int baseUpperBound;
    private int baseTotal;
    private int baseGap;

    private int currentLowerBound;
    private int currentUpperBound;
    private int currentTotal;
    private int currentGap;

    private LevelTracker baseSummary;
    private LevelTracker currentSummary;

    private Player profile;
    private Context context;

    public LevelProgress(Context context,
                         Player profile,
                         Question question,
                         Book chapter,
                         int threshold,
                         LevelTracker baseSummary,
                         LevelTracker currentSummary) {
        this.threshold = threshold;
        this.context = context;
        this.profile = profile;
        this.currentSummary = currentSummary;
        this.baseSummary = baseSummary;


        // The chapter is missing if either the book (keyed by question type) or the chapter has no
        // entry in the base tracker.
        LevelSummary levelEntry = baseSummary.getEntry(question.getType());
        ChapterProgress chapterEntry = null;

        if (levelEntry != null) {
            chapterEntry = levelEntry.getEntry(chapter.getNumber());
        }

        this.missing = chapterEntry == null;
        this.previousScore = 0;
        // Despite the names, Total holds the level, LowerBound the total points and UpperBound the
        // total bonus stars.
        baseTotal = baseSummary.getLevel();
        baseLowerBound = baseSummary.getTotalPoints();
        baseUpperBound = baseSummary.getTotalBonus();
        // At max level getNextLevelPoints is -1, so this gap becomes negative.
        baseGap = baseSummary.getPointsNeededForLevel();

        if (!missing) {
            previousScore = chapterEntry.getScore();
        }

        // Same fields taken from the current tracker so the two snapshots can be compared.
        currentTotal = currentSummary.getLevel();
        currentLowerBound = currentSummary.getTotalPoints();
        currentUpperBound = currentSummary.getTotalBonus();
        currentGap = currentSummary.getPointsNeededForLevel();

    }

    public boolean isMissing() {
        return missing;
    }

    public int getPreviousScore() {
        return previousScore;
    }

    public int getCurrentLowerBound() {
        return currentLowerBound;
    }

    public int getBaseLowerBound() {
        return baseLowerBound;
    }

    public int getCurrentUpperBound() {
        return currentUpperBound;
    }

    public int getBaseUpperBound() {
        return baseUpperBound;
    }

    public int getCurrentGap() {
        return currentGap;
    }

    public int getBaseGap() {
        return baseGap;
    }

    public boolean isImproved() {
        // Always false for a chapter with no earlier entry.
        if (missing) return false;
        return threshold > previousScore;
    }

    public boolean isNewHighScore() {
        return isMissing() || isImproved();
    }

    public boolean shouldAnimate() {
        return isTotalRaised();
    }

    public boolean isUpperBoundRaised() {
        return currentUpperBound > baseUpperBound;
    }

    public boolean isTotalRaised() {
        return currentTotal > baseTotal;
    }

    public LevelIcons createLevelIcons() {
        return new LevelIcons(currentSummary, profile,context);
    }
}

/*
 * Carries a chapter's number, score and stars as an immutable value; the constructor sets all
 * three once and the getters only read them.
 */
package com.lorvilor.kom.progress;

/**
 * The best result of one chapter: its number, score and stars.
 */
public class ChapterProgress {

    private final int chapterNumber;
    private final int score;
    private final int stars;

    /**
     * Values are stored as given, with no range check.
     */
    public ChapterProgress(int chapterNumber, int score, int stars) {
        this.chapterNumber = chapterNumber;
        this.score = score;
        this.stars = stars;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public int getScore() {
        return score;
    }

    public int getStars() {
        return stars;
    }
}

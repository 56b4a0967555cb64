/*
 * Per-player, per-chapter progress record that persists through Record. tableName and idColumn
 * tell Record where to write, and toValues maps the six fields to their column names. createEmpty
 * gives an unsaved instance, so its first save inserts a row. ChapterStatsReader builds instances
 * with true, and saving those updates the row whose Z_PK equals the id.
 */
package com.lorvilor.kom.database2;

import android.content.ContentValues;

public class ChapterStats extends Record {
    private int bookNumber;
    private int numStars;
    private int score;
    private boolean completed;
    private int chapterNumber;
    private int playerId;

    /**
     * Package-private: outside callers use createEmpty. The flag decides whether Record.save
     * inserts or updates.
     */
    ChapterStats(boolean saved) {
        super(saved);
    }

    public static ChapterStats createEmpty() {
        return new ChapterStats(false);
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @Override
    protected String tableName() {
        return "ZCHAPTER_STATS";
    }

    @Override
    protected ContentValues toValues() {
        // Z_PK is not included, so an insert lets the database assign the key and an update never
        // changes it.
        ContentValues values = new ContentValues();
        values.put("BOOK_NUMBER", getBookNumber());
        values.put("CHAPTER_NUMBER", getChapterNumber());
        // Boolean value; ChapterStatsReader reads it back with getBoolean, which treats any
        // non-zero as true.
        values.put("COMPLETED", isCompleted());
        values.put("NUM_STARS", getNumStars());
        values.put("PLAYER_FK", getPlayerId());
        values.put("SCORE", getScore());
        return values;
    }

    public void setChapterNumber(int i) {
        this.chapterNumber = i;
    }

    
    public void setNumStars(int numStars) {
        this.numStars = numStars;
    }

    @Override
    protected String idColumn() {
        return "Z_PK";
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getNumStars() {
        return numStars;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getScore() {
        return score;
    }

}

/*
 * Holds a player's profile and progress counters and persists them through Record into ZPLAYER.
 * toValues maps all twelve fields to columns, and PlayerReader fills them back from the same
 * columns. Record.save chooses between insert and update from the saved flag given at
 * construction.
 */
package com.lorvilor.kom.database2;

import android.content.ContentValues;

public class Player extends Record {
    private boolean allChaptersCompleted;
    private boolean allStarsCollected;
    private int lastBookRowSelected;
    private boolean lastChapterPlayed;
    private boolean maxLevelReached;
    private int numAnswers;
    private int numCorrectAnswers;
    private int perfectChaptersCompleted;
    private boolean isMale;
    private String name;
    private int number;
    private String uuid;

    /**
     * Package-private: code outside this package calls createEmpty, while PlayerReader passes
     * true.
     */
    Player(boolean saved) {
        super(saved);
    }

    /**
     * Every field keeps its default of false, 0 or null. Saving straight away inserts a row of
     * zeros and false values with a NULL name and uuid.
     */
    public static Player createEmpty() {
        return new Player(false);
    }
    
    public void setLastBookRowSelected(int lastBookRowSelected) {
        this.lastBookRowSelected = lastBookRowSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAllChaptersCompleted(boolean b) {
        this.allChaptersCompleted = b;
    }

    @Override
    protected String tableName() {
        return "ZPLAYER";
    }

    /**
     * Z_PK is left out, so an insert gets a key from the database and an update never changes it.
     */
    @Override
    protected ContentValues toValues() {
        ContentValues values = new ContentValues();
        // Boolean values; PlayerReader reads them with getBoolean, which treats any non-zero as
        // true.
        values.put("ALL_CHAPTERS_COMPLETED", allChaptersCompleted);
        values.put("ALL_STARS_COLLECTED", allStarsCollected);
        // Takes its value from the isMale field, which setMale assigns.
        values.put("IS_MALE", isMale);
        values.put("LAST_BOOK_ROW_SELECTED", lastBookRowSelected);
        values.put("LAST_CHAPTER_PLAYED", lastChapterPlayed);
        values.put("MAX_LEVEL_REACHED", maxLevelReached);
        // A null name or uuid is stored as SQL NULL.
        values.put("NAME", name);
        values.put("NUM_ANSWERS", numAnswers);
        values.put("NUM_CORRECT_ANSWERS", numCorrectAnswers);
        values.put("NUMBER", number);
        values.put("PERFECT_CHAPTERS_COMPLETED", perfectChaptersCompleted);
        values.put("UUID", uuid);
        return values;
    }

    public void setNumAnswers(int numAnswers) {
        this.numAnswers = numAnswers;
    }

    public void setAllStarsCollected(boolean allStars) {
        this.allStarsCollected = allStars;
    }

    @Override
    protected String idColumn() {
        return "Z_PK";
    }

    public void setNumber(int i) {
        this.number = i;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The only setter for the isMale field; PlayerReader passes it the IS_MALE column.
     */
    public void setMale(boolean isMale) {
        this.isMale = isMale;
    }

    public void setNumCorrectAnswers(int i) {
        this.numCorrectAnswers = i;
    }

    public void setLastChapterPlayed(boolean lastChapterPlayed) {
        this.lastChapterPlayed = lastChapterPlayed;
    }

    public void setPerfectChaptersCompleted(int perfectChaptersCompleted) {
        this.perfectChaptersCompleted = perfectChaptersCompleted;
    }
    
    public void setMaxLevelReached(boolean maxLevelReached) {
        this.maxLevelReached = maxLevelReached;
    }

    public boolean isMale() {
        return isMale;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
    
    public int getNumCorrectAnswers() {
        return numCorrectAnswers;
    }
    
    public String getUuid() {
        return uuid;
    }

}

/*
 * Stores a player's score with a highscore number and a uuid, written to ZHIGHSCORE through
 * Record.save. createEmpty gives an unsaved instance whose first save inserts. HighScoreReader
 * builds saved instances that update by Z_PK.
 */
package com.lorvilor.kom.database2;

import android.content.ContentValues;

public class HighScore extends Record {
    private int playerId;
    private String uuid;
    private int highscoreNumber;
    private int score;

    /**
     * Package-private: code outside this package gets instances through createEmpty.
     */
    HighScore(boolean saved) {
        super(saved);
    }

    public static HighScore createEmpty() {
        return new HighScore(false);
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    protected String tableName() {
        return "ZHIGHSCORE";
    }

    @Override
    protected ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("PLAYER_FK", playerId);
        // A null uuid is stored as SQL NULL.
        values.put("UUID", uuid);
        values.put("HIGHSCORE_NUMBER", highscoreNumber);
        values.put("SCORE", score);
        return values;
    }

    public void setHighscoreNumber(int highscoreNumber) {
        this.highscoreNumber = highscoreNumber;
    }

    @Override
    protected String idColumn() {
        return "Z_PK";
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getHighscoreNumber() {
        return highscoreNumber;
    }

    public int getScore() {
        return score;
    }
}

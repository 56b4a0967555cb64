/*
 * Record of a name, uuid, book number, score and position that persists through Record and sorts
 * by position. compareTo casts its argument to GlobalResult and defers to comparePosition.
 * Collections.sort in GlobalResultDao therefore orders entries by ascending position, and score
 * plays no part in the order.
 */
package com.lorvilor.kom.database2;

import android.content.ContentValues;

public class GlobalResult extends Record implements Comparable {
    private String name;
    private String uuid;
    private int bookNumber;
    private int score;
    private int position;

    GlobalResult(boolean saved) {
        super(saved);
    }

    public static GlobalResult createEmpty() {
        return new GlobalResult(false);
    }

    /**
     * Compares position only: -1 when this position is lower, 0 when equal, otherwise 1.
     */
    public int comparePosition(GlobalResult other) {
        // Integer.compare avoids the overflow a subtraction would hit, such as Integer.MIN_VALUE
        // minus 1.
        return Integer.compare(position, other.position);
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    @Override
    protected String tableName() {
        return "ZGLOBALRESULT";
    }

    @Override
    protected ContentValues toValues() {
        // Z_PK is left out, so an insert gets a key from the database and an update keeps the
        // existing one.
        ContentValues values = new ContentValues();
        values.put("NAME", name);
        values.put("UUID", uuid);
        values.put("BOOK_NUMBER", bookNumber);
        values.put("SCORE", score);
        values.put("POSITION", position);
        return values;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    protected String idColumn() {
        return "Z_PK";
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public int getScore() {
        return score;
    }
    
    public int getPosition() {
    	return position;
    }

    @Override
    public int compareTo(Object other) {
        // A non-GlobalResult argument throws ClassCastException; a null one throws
        // NullPointerException inside comparePosition.
        return comparePosition((GlobalResult)other);    
    }
}

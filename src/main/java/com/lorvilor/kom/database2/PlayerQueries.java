/*
 * Column projection and where clauses for ZPLAYER; idClause(5) gives "Z_PK=5" and numberClause(2)
 * gives "NUMBER=2".
 */
package com.lorvilor.kom.database2;

import com.lorvilor.kom.cursor.Clauses;

public class PlayerQueries {
    /**
     * Thirteen names: Z_PK plus the twelve columns that Player.toValues writes and PlayerReader
     * reads.
     */
    public static final String[] columns = new String[] { 
        "Z_PK", 
        "ALL_CHAPTERS_COMPLETED",
        "ALL_STARS_COLLECTED", 
        "IS_MALE", 
        "LAST_BOOK_ROW_SELECTED", 
        "LAST_CHAPTER_PLAYED", 
        "MAX_LEVEL_REACHED",
        "NAME",
        "NUM_ANSWERS",
        "NUMBER",
        "NUM_CORRECT_ANSWERS",
        "PERFECT_CHAPTERS_COMPLETED",
        "UUID" };

    public static final String idClause(int id) {
        return Clauses.columnEquals("Z_PK", id);
    }
    
    public static final String numberClause(int number) {
        return Clauses.columnEquals("NUMBER", number);
    }

}

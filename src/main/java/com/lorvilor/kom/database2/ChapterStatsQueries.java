/*
 * Column projection and where-clause builders for ZCHAPTER_STATS, all built from Clauses.
 * chapterClause(3, 1, 7) gives "PLAYER_FK=3 and BOOK_NUMBER=1 and CHAPTER_NUMBER=7".
 * playerBookClause leaves out the chapter term, and playerClause keeps only the player term.
 */
package com.lorvilor.kom.database2;

import com.lorvilor.kom.cursor.Clauses;

public class ChapterStatsQueries {
    /**
     * The trailing comma is legal Java and adds no element; the seven names match those
     * ChapterStatsReader reads.
     */
    public static final String[] columns = new String[] { 
        "Z_PK", 
        "BOOK_NUMBER",
        "CHAPTER_NUMBER", 
        "COMPLETED", 
        "NUM_STARS", 
        "SCORE", 
        "PLAYER_FK",  };
    
    public static final String playerClause(int playerId) {
        return Clauses.columnEquals("PLAYER_FK", playerId);
    }
    
    public static final String playerBookClause(int playerId, int bookId) {
        return Clauses.combineClauses(
            Clauses.columnEquals("PLAYER_FK", playerId), 
            Clauses.columnEquals("BOOK_NUMBER", bookId));
    }
    
    public static final String chapterClause(int playerId, int bookId, int chapterId) {
        String player = Clauses.columnEquals("PLAYER_FK", playerId);
        String book = Clauses.columnEquals("BOOK_NUMBER", bookId);
        String chapter = Clauses.columnEquals("CHAPTER_NUMBER", chapterId);
        return Clauses.combineClauses(Clauses.combineClauses(player, book), chapter);
    }

}

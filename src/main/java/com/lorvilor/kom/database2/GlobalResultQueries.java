/*
 * Column projection and a book filter for ZGLOBALRESULT; bookClause(2) gives "BOOK_NUMBER=2".
 */
package com.lorvilor.kom.database2;

import com.lorvilor.kom.cursor.Clauses;

public class GlobalResultQueries {
    public static final String[] columns = new String[] { 
        "Z_PK", 
        "NAME",
        "UUID", 
        "BOOK_NUMBER",
        "SCORE", 
        "POSITION" };
    
    public static final String bookClause(int bookId) {
        return Clauses.columnEquals("BOOK_NUMBER", bookId);
    }
}

/*
 * Column projection and where-clause builders for a table with Z-prefixed columns, each delegating
 * to Clauses. bookNumberClause(2, 5) yields "ZBOOK=2 and ZNUMBER=5".
 */
package com.lorvilor.kom.cursor;

public class BookFilters {
    public static final String[] columns = new String[] { 
        "Z_PK",
        "ZALLANSWERSEQUAL",
        "ZALLQUESTIONSEQUAL",
        "ZNUMQUESTIONS",
        "ZNUMBER",
        "ZPROBLEMSINRANDOMORDER",
        "ZBOOK",
        "ZNAME" };
    
    public static final String bookClause(int number) {
        // Matches ZBOOK, not ZNUMBER, against the argument whatever the parameter is called.
        return Clauses.columnEquals("ZBOOK", number);
    }
    
    public static final String bookNumberClause(int book, int number) {
        String bookClause = Clauses.columnEquals("ZBOOK", book);
        String numberClause = Clauses.columnEquals("ZNUMBER", number);
        return Clauses.combineClauses(bookClause, numberClause);
    }
    
    public static final String pkClause(int pk) {
        return Clauses.columnEquals("Z_PK", pk);
    }
}

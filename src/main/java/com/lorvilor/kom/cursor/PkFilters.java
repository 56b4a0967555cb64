/*
 * Column projection and where clauses for a Z_PK-keyed table; numberClause(4) gives "ZNUMBER=4".
 */
package com.lorvilor.kom.cursor;

public class PkFilters {
    public static final String[] columns = new String[] {
        "Z_PK", 
        "ZIDENTIFIER", 
        "ZNUMBER", 
        "ZNAME" };
    
    public static final String pkClause(int pk) {
        return Clauses.columnEquals("Z_PK", pk);
    }
    
    public static final String numberClause(int number) {
        return Clauses.columnEquals("ZNUMBER", number);
    }
}

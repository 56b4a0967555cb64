/*
 * Reads every row of an Android Cursor into the protected rows list while the object is being
 * built. Each row is mapped by the subclass's readRow, which uses the getInt, getString and
 * getBoolean helpers on the current row. This class never closes the cursor, so callers close it
 * after construction.
 */
package com.lorvilor.kom.cursor;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public abstract class CursorReader {
    private Cursor cursor;
    protected List rows;

    public CursorReader(Cursor cursor) {
        this.cursor = cursor;
        // Runs inside the constructor, so readRow is called before any subclass constructor body
        // runs.
        loadRows();
    }
    
    private List loadRows() {
        rows = new ArrayList();
        // An empty cursor skips moveToFirst and leaves rows as an empty list.
        if ( cursor.getCount() > 0 ) {
            cursor.moveToFirst(); 
            while (!cursor.isAfterLast()) {
                rows.add(readRow());
                cursor.moveToNext();
            }
        } 
        return rows;
    } 
    
    protected int getColumnIndex(String column) {
        // Throws IllegalArgumentException when the column is not in the projection.
        return cursor.getColumnIndexOrThrow(column);
    }

    protected abstract BaseModel readRow();
    
    protected boolean toBoolean(int value) {
        // Any non-zero value counts as true, so 2 maps to true and only 0 maps to false.
        return (value != 0);
    }
    
    protected String getString(String column) {
        return cursor.getString(getColumnIndex(column));
    }
    
    protected int getInt(String column) {
        return cursor.getInt(getColumnIndex(column));
    }
    
    protected boolean getBoolean(String column) {
        return toBoolean(getInt(column));
    }
}

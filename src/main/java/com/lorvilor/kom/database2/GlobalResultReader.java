/*
 * Maps each ZGLOBALRESULT row to a saved GlobalResult during construction. loadRows then copies
 * those rows into a new list, casting each one, without reading the cursor again.
 */
package com.lorvilor.kom.database2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.lorvilor.kom.cursor.BaseModel;
import com.lorvilor.kom.cursor.CursorReader;

public class GlobalResultReader extends CursorReader {
    public GlobalResultReader(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected BaseModel readRow() {
        // The true flag makes a later save update the row with this Z_PK.
        GlobalResult result = new GlobalResult(true);
        result.setId(getInt("Z_PK"));
        result.setName(getString("NAME"));
        result.setUuid(getString("UUID"));
        result.setBookNumber(getInt("BOOK_NUMBER"));
        result.setScore(getInt("SCORE"));
        result.setPosition(getInt("POSITION"));
        return result;
    }

    /**
     * Returns a new list on each call, so GlobalResultDao can sort it without reordering rows.
     */
    public List loadRows() {
        List asList = new ArrayList();
        Iterator iter = rows.iterator();
        while (iter.hasNext()) {
            BaseModel model = (BaseModel) iter.next();
            asList.add((GlobalResult) model);
        }
        return asList;
    }
    
}

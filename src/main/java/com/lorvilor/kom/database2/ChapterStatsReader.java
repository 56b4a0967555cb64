/*
 * Maps each ZCHAPTER_STATS cursor row to a ChapterStats marked as saved, so saving it updates the
 * row instead of inserting one. CursorReader fills rows during construction. loadRows here copies
 * that list and never reads the cursor, so it still works after the cursor is closed.
 */
package com.lorvilor.kom.database2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.lorvilor.kom.cursor.BaseModel;
import com.lorvilor.kom.cursor.CursorReader;

public class ChapterStatsReader extends CursorReader {
    public ChapterStatsReader(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected BaseModel readRow() {
        // The true flag marks the row as already stored; the Z_PK read next becomes the id used in
        // the update's where clause.
        ChapterStats chapter = new ChapterStats(true);
        chapter.setId(getInt("Z_PK"));
        chapter.setBookNumber(getInt("BOOK_NUMBER"));                               
        chapter.setChapterNumber(getInt("CHAPTER_NUMBER"));                               
        // Stored as an int; getBoolean makes any non-zero value true.
        chapter.setCompleted(getBoolean("COMPLETED"));                               
        chapter.setNumStars(getInt("NUM_STARS"));                               
        chapter.setPlayerId(getInt("PLAYER_FK"));                               
        chapter.setScore(getInt("SCORE"));                               
        return chapter;
    }
    
    /**
     * A separate public method, not an override of CursorReader's private loadRows. Each call
     * returns a new list, so changes to it leave rows untouched.
     */
    public List loadRows() {
        List asList = new ArrayList();
        Iterator iter = rows.iterator();
        while ( iter.hasNext() ) {
            BaseModel model = (BaseModel)iter.next();
            asList.add((ChapterStats)model);
        }
        return asList;
    }
    
    public ChapterStats getFirst() {
        List list = loadRows();
        // Unlike PlayerReader.getFirst, an empty result returns null instead of throwing.
        if ( list.isEmpty() ) {
            return null;
        } else {
            return (ChapterStats)list.iterator().next();
        }
    }
}

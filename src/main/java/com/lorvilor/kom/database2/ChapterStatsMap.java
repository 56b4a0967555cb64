/*
 * Loads one player's chapter stats for one book once, at construction, and indexes them by chapter
 * number. Later lookups and the lock rule work from this snapshot without touching the database
 * again.
 */
package com.lorvilor.kom.database2;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChapterStatsMap {
    private Map chaptersByNumber;
    
    public ChapterStatsMap(Context context, int playerId, int bookId) {
        ChapterStatsDao dao = new ChapterStatsDao(context);
        List chapters = dao.findByPlayerAndBook(playerId, bookId);
        // The list is already built, so the DAO can be closed before the rows are indexed.
        dao.close();
        loadChapters(chapters);
    }
    
    private void putChapter(ChapterStats chapter) {
        // The int chapter number is boxed as the key; a later row with the same number replaces
        // the earlier one.
        chaptersByNumber.put(chapter.getChapterNumber(), chapter);
    }
    
    private void loadChapters(List chaptersList) {
        chaptersByNumber = new HashMap();
        Iterator iter = chaptersList.iterator();
        while ( iter.hasNext() ) {
            ChapterStats chapter = (ChapterStats)iter.next();
            putChapter(chapter);
        }
    }
    
    public ChapterStats getChapter(int chapterNumber) {
        // Returns null when no row exists for that chapter number.
        return (ChapterStats)chaptersByNumber.get(chapterNumber);
    }
    
    /**
     * With rows for chapters 1 and 2, chapter 3 is unlocked and chapter 4 is locked. The mere
     * presence of a row unlocks the next chapter, whatever its completed value.
     */
    public boolean isLocked(int chapterNumber) {
        if (chapterNumber == 1) { // First one is never locked
            return false;
        } else {
            // For 0 or a negative number this looks up an even lower chapter, which is locked
            // unless such a row exists.
            int prevNumber = chapterNumber - 1;
            ChapterStats previousChapter = getChapter(prevNumber);
            if (previousChapter == null) {
                return true;
            }
        }
        return false;
    }
    
}

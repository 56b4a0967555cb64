/*
 * Maps each ZPLAYER row to a saved Player during construction. loadRows copies those rows into a
 * new list, and getFirst takes its first element or throws when the list is empty.
 */
package com.lorvilor.kom.database2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.lorvilor.kom.cursor.BaseModel;
import com.lorvilor.kom.cursor.CursorReader;

public class PlayerReader extends CursorReader {
    public PlayerReader(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected BaseModel readRow() {
        // The true flag makes a later save update the row with the Z_PK read next.
        Player player = new Player(true);
        player.setId(getInt("Z_PK"));
        player.setAllChaptersCompleted(getBoolean("ALL_CHAPTERS_COMPLETED"));
        player.setAllStarsCollected(getBoolean("ALL_STARS_COLLECTED"));
        player.setLastBookRowSelected(getInt("LAST_BOOK_ROW_SELECTED"));
        player.setLastChapterPlayed(getBoolean("LAST_CHAPTER_PLAYED"));
        // IS_MALE feeds setMale, the setter for the isMale field.
        player.setMale(getBoolean("IS_MALE"));
        player.setMaxLevelReached(getBoolean("MAX_LEVEL_REACHED"));
        player.setName(getString("NAME"));
        player.setNumAnswers(getInt("NUM_ANSWERS"));
        player.setNumber(getInt("NUMBER"));
        player.setNumCorrectAnswers(getInt("NUM_CORRECT_ANSWERS"));
        player.setPerfectChaptersCompleted(getInt("PERFECT_CHAPTERS_COMPLETED"));
        player.setUuid(getString("UUID"));
        return player;
    }

    /**
     * Returns a new list on each call, so callers can change it without affecting rows.
     */
    public List loadRows() {
        List asList = new ArrayList();
        Iterator iter = rows.iterator();
        while (iter.hasNext()) {
            BaseModel model = (BaseModel) iter.next();
            asList.add((Player) model);
        }
        return asList;
    }

    public Player getFirst() {
        List list = loadRows();
        // Unlike ChapterStatsReader.getFirst, an empty result throws instead of returning null.
        if (list.isEmpty()) {
            throw new RuntimeException("No players");
        } else {
            return (Player) list.iterator().next();
        }
    }
}

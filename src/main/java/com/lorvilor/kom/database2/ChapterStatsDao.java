/*
 * Queries the ZCHAPTER_STATS table through BaseTableReader. Each finder sets a ChapterStatsQueries
 * clause as the selection, calls query(), maps the rows through ChapterStatsReader and closes the
 * cursor. findChapter returns null when no row matches; with several matches it returns the first
 * in cursor order.
 */
package com.lorvilor.kom.database2;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

public class ChapterStatsDao extends BaseTableReader {
    public ChapterStatsDao(Context context) {
        super(context);
    }

    public ChapterStats findChapter(int playerId, int book, int chapter) {
        setSelection(ChapterStatsQueries.chapterClause(playerId, book, chapter));
        Cursor cursor = query();
        ChapterStatsReader reader = new ChapterStatsReader(cursor);
        ChapterStats result = reader.getFirst();
        // The reader copied all rows in its constructor, so the cursor can be closed before the
        // result is returned.
        cursor.close();
        return result;
    }

    @Override
    public String tableName() {
        return "ZCHAPTER_STATS";
    }

    public List findByPlayer(int playerId) {
        setSelection(ChapterStatsQueries.playerClause(playerId));
        Cursor cursor = query();
        ChapterStatsReader reader = new ChapterStatsReader(cursor);
        // Calls the reader's public loadRows, which copies the rows already read; it does not read
        // the cursor again.
        List list = reader.loadRows();
        cursor.close();
        return list;
    }

    public List findByPlayerAndBook(int playerId, int book) {
        setSelection(ChapterStatsQueries.playerBookClause(playerId, book));
        Cursor cursor = query();
        ChapterStatsReader reader = new ChapterStatsReader(cursor);
        List list = reader.loadRows();
        cursor.close();
        return list;
    }

    @Override
    public String[] columns() {
        // Matches the columns that ChapterStatsReader reads by name.
        return ChapterStatsQueries.columns;
    }
}

/*
 * Returns every ZHIGHSCORE row as a HighScore, reading through HighScoreReader.
 */
package com.lorvilor.kom.database2;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

public class HighScoreDao extends BaseTableReader {
    public HighScoreDao(Context context) {
        super(context);
    }

    @Override
    public String tableName() {
        return "ZHIGHSCORE";
    }

    @Override
    public String[] columns() {
        return HighScoreColumns.columns;
    }

    public List findAll() {
        // No selection is set here before query().
        Cursor cursor = query();
        HighScoreReader reader = new HighScoreReader(cursor);
        List list = reader.loadRows();
        cursor.close();
        return list;
    }
}

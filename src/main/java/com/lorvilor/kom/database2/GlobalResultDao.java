/*
 * Reads one book's ZGLOBALRESULT rows and returns them ordered by ascending position.
 */
package com.lorvilor.kom.database2;

import android.content.Context;
import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public class GlobalResultDao extends BaseTableReader {
    public GlobalResultDao(Context context) {
        super(context);
    }

    @Override
    public String tableName() {
        return "ZGLOBALRESULT";
    }

    public List findSorted(int book) {
        setSelection(GlobalResultQueries.bookClause(book));
        Cursor cursor = query();
        GlobalResultReader reader = new GlobalResultReader(cursor);
        List list = reader.loadRows();
        cursor.close();
        // Collections.sort is stable, so entries with equal positions keep their cursor order.
        Collections.sort(list);
        return list;
    }

    @Override
    public String[] columns() {
        return GlobalResultQueries.columns;
    }
}

package com.lorvilor.kom.repository;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvilor.kom.database.BundledDatabaseHelper;


/**
 * DataReader over the bundled SQLite database. The constructor prepares the database file and
 * turns an IOException into a RuntimeException.
 */
public class CursorDataReader extends DataReader {
    private SQLiteDatabase database;
    private Cursor cursor;
    private boolean pendingFirst;

    public CursorDataReader(Context context) {
    	BundledDatabaseHelper helper = new BundledDatabaseHelper(context);

    	helper.prepareDatabase();
        database = helper.getReadableDatabase();
    }

    private int columnIndex(String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    @Override
	public String getString(String column) {
        return cursor.getString(columnIndex(column));
    }

    // a raw query, when set, is used instead of table, columns and selection
    @Override
	protected void executeQuery() {
        // The previous cursor is closed before a new query replaces it.
        if (cursor != null) {
            cursor.close();
        }
        // A raw query is a complete SQL statement.
        if (getRawQuery() == null) {
            cursor = database.query(getTable(), getColumns(), getSelection(), null, null, null, null);
        } else {
            cursor = database.rawQuery(getRawQuery(), null);
        }

        // The cursor already sits on the first row, so the first moveNext must not advance it.
        pendingFirst = true;

        cursor.moveToFirst();
    }

    @Override
	public boolean hasNext() {
        if (pendingFirst) {
            // Before the first moveNext, a row is available exactly when the result is non-empty.
            return cursor.getCount() > 0;
        } else {
            // After that, a row is available while the cursor is before the last row. With 3 rows,
            // position 1 gives true and position 2 gives false.
            return cursor.getPosition() < cursor.getCount() - 1;
        }
    }

    @Override
	public boolean getBoolean(String column) {
        // Booleans are stored as integers, and any non-zero value counts as true.
        return cursor.getInt(columnIndex(column)) != 0;
    }

    @Override
	public int getInt(String column) {
        return cursor.getInt(columnIndex(column));
    }

    @Override
	public void moveNext() {
        if (pendingFirst) {
            pendingFirst = false;
        } else {
            cursor.moveToNext();
        }
    }

    @Override
	public void close() {
        // Closes the current cursor and the whole database.
        if (cursor != null) {
            cursor.close();
        }
        database.close();
    }
}

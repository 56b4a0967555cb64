/*
 * Base for persistable models: subclasses supply the table, key column and column values, and save
 * writes them through a new UserDataHelper database on each call. The saved flag chooses the path.
 * When it is false, save inserts, stores the new row id and sets the flag to true, so a second
 * save on the same object updates that row.
 */
package com.lorvilor.kom.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvilor.kom.cursor.BaseModel;
import com.lorvilor.kom.database.UserDataHelper;

public abstract class Record extends BaseModel {
    private long id;
    private boolean saved;

    /**
     * Pass false for a new object and true for one read from the table, so that save updates it.
     */
    public Record(boolean saved) {
        this.saved = saved;
    }

    protected abstract String tableName();

    protected abstract ContentValues toValues();

    protected abstract String idColumn();

    private void insert(Context context) {
        UserDataHelper helper = new UserDataHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
        // value becomes id.
        long rowId = db.insert(tableName(), null, toValues());
        setId(rowId);
        db.close();
        helper.close();
    }

    private void update(Context context) {
        UserDataHelper helper = new UserDataHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // The id is bound through the "?" placeholder rather than joined into the clause text.
        String id_column = idColumn() + " = ?";
        String[] id_args = new String[] { Long.toString(id) };
        // Matches on the current id, so a record read from the table updates the row whose key
        // column equals its Z_PK.
        db.update(tableName(), toValues(), id_column, id_args);
        db.close();
        helper.close();
    }

    public long getId() {
        return id;
    }

    /**
     * Package-private: readers in this package use it to set the Z_PK they read.
     */
    void setId(long id) {
        this.id = id;
    }

    public void save(Context context) {
        if (saved) {
            update(context);
        } else {
            insert(context);
            saved = true;
        }
    }

}

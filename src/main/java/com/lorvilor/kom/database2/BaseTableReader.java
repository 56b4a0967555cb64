/*
 * Base for table readers that read through a readable database opened in the constructor via
 * UserDataHelper. Subclasses supply the table name and columns, and query builds a cursor from
 * them plus an optional selection filter. Call close when done with the reader.
 */
package com.lorvilor.kom.database2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvilor.kom.database.UserDataHelper;

public abstract class BaseTableReader {
	protected SQLiteDatabase database;
	private String rawSelection;
	private String selection;

	public BaseTableReader(Context context) {
		UserDataHelper helper = new UserDataHelper(context);
		database = helper.getReadableDatabase();
	}

	public abstract String tableName();
	
	/**
	 * Passed to query as the WHERE clause with no arguments, so any values must already be written
	 * into the string; null selects every row.
	 */
	protected void setSelection(String selection) {
		this.selection = selection;
	}
	
	public abstract String[] columns();
	
	public Cursor query() {
		if (rawSelection == null) {
			return database.query(tableName(), columns(), selection, null, null, null, null);			
		} else {
			return database.rawQuery(rawSelection, null);
		}
	}

	public void close() {
		database.close();
	}

}

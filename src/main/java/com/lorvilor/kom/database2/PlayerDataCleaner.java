/*
 * Deletes stored user data: every global result, one player together with the stats and high
 * scores tied to them, or a single high score row. Each public method opens its own writable
 * database through UserDataHelper and stores it in the database field that the private delete
 * helpers use. It runs its deletes inside one transaction, then closes the database and helper.
 * The private helpers therefore only work while a public method has that field open.
 */
package com.lorvilor.kom.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvilor.kom.database.UserDataHelper;

public class PlayerDataCleaner {

	private SQLiteDatabase database;
	private Context context;
	
	public PlayerDataCleaner(Context context) {
		this.context = context;
	}

	/**
	 * Builds the WHERE clause by joining the column name and the integer, e.g. id 7 on Z_PK gives
	 * "Z_PK = 7"; since an int carries no quotes, no selection arguments are passed.
	 */
	private void deleteWhereEquals(String tableName, String originColumn, int id) {
		String whereClause = originColumn + " = " + Integer.toString(id);

		database.delete(tableName, whereClause, null);
	}
	
	private void deleteHighScoreRow(int highScoreId) {
		deleteWhereEquals("ZHIGHSCORE", "Z_PK", highScoreId);
	}

	private void deleteChapterStats(int playerId) {
		deleteWhereEquals("ZCHAPTER_STATS", "PLAYER_FK", playerId);
	}

	private void deleteBookStats(int playerId) {
		deleteWhereEquals("ZBOOK_STATS", "PLAYER_FK", playerId);
	}

	private void deletePlayerRow(int playerId) {
		deleteWhereEquals("ZPLAYER", "Z_PK", playerId);
	}

	public void clearGlobalResults() {
		UserDataHelper userDataHelper = new UserDataHelper(context);
		
		database = userDataHelper.getWritableDatabase();
		try {
			database.beginTransaction();
			
			// A null WHERE clause deletes every row of the table.
			database.delete("ZGLOBALRESULT", null, null);
	    	
			// Without this call, endTransaction rolls the delete back instead of committing it.
			database.setTransactionSuccessful();			
		} finally {
	    	database.endTransaction();
		}
		
		database.close();
		userDataHelper.close();
	}

	public void deletePlayerData(int playerId) {
		UserDataHelper userDataHelper = new UserDataHelper(context);
		
		database = userDataHelper.getWritableDatabase();
		try {
			database.beginTransaction();
			
			// Stats and queued high scores keyed by PLAYER_FK go before the ZPLAYER row they point
			// at, and all four deletes commit together.
			deleteChapterStats(playerId);
			deleteBookStats(playerId);
			database.delete("ZHIGHSCORE", "PLAYER_FK = ?", new String[] { Integer.toString(playerId) });
			deletePlayerRow(playerId);
	    	
			database.setTransactionSuccessful();			
		} finally {
	    	database.endTransaction();
		}
		
		database.close();
		userDataHelper.close();
	}

	public void deleteHighScore(int highScoreId) {
		UserDataHelper userDataHelper = new UserDataHelper(context);
		
		database = userDataHelper.getWritableDatabase();
		try {
			database.beginTransaction();
			
			deleteHighScoreRow(highScoreId);
	    	
			database.setTransactionSuccessful();			
		} finally {
	    	database.endTransaction();
		}
		
		database.close();
		userDataHelper.close();
	}
}

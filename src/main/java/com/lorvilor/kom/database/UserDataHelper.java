/*
 * Creates and opens the local userdata.sqlite database at schema version 1. onCreate runs only
 * when the file does not exist yet and defines five tables: players, per-chapter stats, per-book
 * stats, high scores and global results. The stats and high score tables point to a player through
 * PLAYER_FK.
 */
package com.lorvilor.kom.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Provides database access for User Data (also Scores and Books and Chapters)
 */
public class UserDataHelper extends SQLiteOpenHelper {
    
    public UserDataHelper(Context context) {
        super(context, "userdata.sqlite", null, 1);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ZPLAYER (Z_PK INTEGER PRIMARY KEY, ALL_CHAPTERS_COMPLETED INTEGER, ALL_STARS_COLLECTED INTEGER, IS_MALE INTEGER, LAST_BOOK_ROW_SELECTED INTEGER, LAST_CHAPTER_PLAYED INTEGER, MAX_LEVEL_REACHED INTEGER, NAME TEXT, NUM_ANSWERS INTEGER, NUMBER INTEGER, NUM_CORRECT_ANSWERS INTEGER, PERFECT_CHAPTERS_COMPLETED INTEGER, UUID TEXT)");
        db.execSQL("CREATE TABLE ZCHAPTER_STATS (Z_PK INTEGER PRIMARY KEY, BOOK_NUMBER INTEGER, CHAPTER_NUMBER INTEGER, COMPLETED INTEGER, NUM_STARS INTEGER, SCORE INTEGER, PLAYER_FK INTEGER )");
        db.execSQL("CREATE TABLE ZBOOK_STATS (Z_PK INTEGER PRIMARY KEY, BOOK_NUMBER INTEGER, IS_COMPLETED INTEGER, PLAYER_FK INTEGER)");
        db.execSQL("CREATE TABLE ZHIGHSCORE (Z_PK INTEGER PRIMARY KEY, PLAYER_FK INTEGER, UUID TEXT, HIGHSCORE_NUMBER INTEGER, SCORE INTEGER)");
        db.execSQL("CREATE TABLE ZGLOBALRESULT (Z_PK INTEGER PRIMARY KEY, NAME TEXT, UUID TEXT,BOOK_NUMBER INTEGER, SCORE INTEGER, POSITION INTEGER)");
    }
    
    /**
     * With the version fixed at 1 this is not called; if the version were raised, existing tables
     * would be left unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}

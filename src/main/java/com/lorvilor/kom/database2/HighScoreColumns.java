/*
 * Projection of the five ZHIGHSCORE columns that HighScoreReader reads.
 */
package com.lorvilor.kom.database2;

public class HighScoreColumns {
    public static final String[] columns = new String[] { 
        "Z_PK",
        "PLAYER_FK",
        "UUID",
        "HIGHSCORE_NUMBER",
        "SCORE" };    
}

/*
 * Shared string key constants, held in static fields so that the code storing a value and the code
 * reading it use the same text. The key is the literal string, so editing one breaks values passed
 * under the old name.
 */
package com.lorvilor.kom.settings;

public class IntentKeys {

    public static String widthKey = "WIDTH";

    public static String heightKey = "HEIGHT";

    public static String starsKey = "STARS";

    public static String scoreKey = "SCORE";

    public static String chapterIdKey = "CHAPTER_ID";

    public static String bookIdKey = "BOOK_ID";

    public static String bookNumberKey = "BOOK_NUMBER";

    public static String leaderboardNumberKey = "LEADERBOARD_NUMBER";

    public static String playerNameKey = "PLAYER_NAME";

    public static String playerIdKey = "PLAYER_ID";

    public static String createFirstPlayerKey = "CREATE_FIRST_PLAYER";

    public static String lastPlayedChapterNumberKey = "LAST_PLAYED_CHAPTER_NUMBER";

    public static String downloadGlobalLeaderboardKey = "DOWNLOAD_GLOBAL_LEADERBOARD";
}

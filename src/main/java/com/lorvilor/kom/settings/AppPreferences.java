/*
 * Reads and writes app settings in one private SharedPreferences file, each setting under a fixed
 * string key. open returns a new wrapper on every call. Each setter opens an editor, writes one
 * value and commits it, and each getter supplies its own default when the key is missing.
 */
package com.lorvilor.kom.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Stored values live under these literal names, so changing a string orphans anything saved
     * under the old one.
     */
    private String prefsName = "kom_preferences";

    private String playerKey = "ACTIVE_PLAYER";

    private String lastBookKey = "LAST_SELECTED_BOOK_NUMBER";

    private String musicOnKey = "MUSIC_ON";

    private String gameSoundOnKey = "GAMESOUND_ON";

    private String hintsOnKey = "DEBUGHINT_ON";

    private String useGlobalLeaderboardKey = "USE_GLOBAL_LEADERBOARD";

    private String isGlobalLeaderboardConfirmedKey = "GLOBAL_LEADERBOARD_USAGE_CONFIRMED";

    private String localeCodeKey = "LOCALE_CODE";

    private SharedPreferences preferences;

    private AppPreferences(Context context) {

        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static AppPreferences open(Context context) {

        return new AppPreferences(context);
    }

    /**
     * commit finishes the disk write before returning, unlike apply.
     */
    private void putInt(String key, int value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private void putString(String key, String value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void putBoolean(String key, boolean value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public int getActivePlayer() {

        // Returns -1 when no player has been stored.
        return preferences.getInt(playerKey, -1);
    }

    public void setActivePlayer(int playerId) {

        putInt(playerKey, playerId);
    }

    public void setLocaleCode(String localeCode) {

        putString(localeCodeKey, localeCode);
    }

    public void setMusicOn(boolean on) {

        putBoolean(musicOnKey, on);
    }

    public int getLastBookNumber() {

        return preferences.getInt(lastBookKey, -1);
    }

    public void setLastBookNumber(int bookNumber) {

        putInt(lastBookKey, bookNumber);
    }

    public void setGameSoundOn(boolean on) {

        putBoolean(gameSoundOnKey, on);
    }

    public void clearLastBookNumber() {

        // Writes the same -1 that getLastBookNumber returns when nothing is stored, so a cleared
        // value and a never-set one read alike.
        putInt(lastBookKey, -1);
    }

    public void setDebugHintOn(boolean useDebugHint) {

        putBoolean(hintsOnKey, useDebugHint);
    }

    public boolean isMusicOn() {

        // Music and game sound default to on; debug hints and leaderboard confirmation default to
        // off.
        return preferences.getBoolean(musicOnKey, true);
    }

    public boolean isGameSoundOn() {

        return preferences.getBoolean(gameSoundOnKey, true);
    }

    public boolean isDebugHintOn() {

        return preferences.getBoolean(hintsOnKey, false);
    }

    public boolean isGlobalLeaderboardUsed() {

        return false;
    }

    public boolean isGlobalLeaderboardConfirmed() {

        return preferences.getBoolean(isGlobalLeaderboardConfirmedKey, false);
    }

    public String getLocaleCode() {

        // Returns null when no locale code has been stored.
        return preferences.getString(localeCodeKey, null);
    }

    public void clearAll() {

        // Removes every key, so afterwards each getter returns its default.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}

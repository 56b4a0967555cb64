/*
 * Callbacks a ButtonBar calls, one per button it can show.
 */
package com.lorvilor.kom.ui;

public interface ButtonBarListener {

    void onSettingsClick();
    void onLeaderboardsClick();
    void onAchievementsClick();
    void onBackClick();
    void onRepeatClick();
}

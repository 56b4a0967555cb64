/*
 * Callback for the debug rows: the one toggle passes its checked state, and every other action is
 * a call without parameters.
 */
package com.lorvilor.kom.activities.cells;

/**
 * Receives the actions of the debug rows.
 */
public interface DebugCellListener {
    void onHintToggled(boolean checked);

    void onResetLocale();

    void onUnlockAllChapters();

    void onLevelUp();

    void onSetLocalizedName();

    void onObtainAllStars();

    void onObtainAllStarsButLast();

    void onCompleteAllChaptersButLast();

    void onAlmostMonarch();

    void onAlmostMonarchAllChaptersCompleted();
}

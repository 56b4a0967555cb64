/*
 * Called when the single total-score row of TotalScorePanel is tapped.
 */
package com.lorvilor.kom.activities;

public interface TotalScoreListener {
    void onTotalScoreClicked();
}

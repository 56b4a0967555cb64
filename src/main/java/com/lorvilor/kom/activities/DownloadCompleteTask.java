/*
 * Wraps a leaderboard screen in a Runnable whose run calls its showWorldEntries. The cancelled and
 * failed tasks reuse this run unchanged.
 */
package com.lorvilor.kom.activities;

/**
 * Runs on the UI thread after the download finished, and shows the downloaded world results.
 */
class DownloadCompleteTask implements Runnable {
    final LeaderboardActivity activity;

    DownloadCompleteTask(LeaderboardActivity leaderboardActivity) {
        activity = leaderboardActivity;
    }

    @Override
    public void run() {
        activity.showWorldEntries();
    }
}

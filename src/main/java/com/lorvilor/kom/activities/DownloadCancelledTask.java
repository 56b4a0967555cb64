package com.lorvilor.kom.activities;

/**
 * Runs on the UI thread after no network was available, and shows the world results stored before.
 */
class DownloadCancelledTask implements Runnable {
    final LeaderboardActivity activity;

    DownloadCancelledTask(LeaderboardActivity leaderboardActivity) {
        activity = leaderboardActivity;
    }

    @Override
    public void run() {
        activity.showWorldEntries();
    }
}

package com.lorvilor.kom.activities;

/**
 * Runs on the UI thread after the download failed, and shows the world results stored before.
 */
class DownloadFailedTask implements Runnable {
    final LeaderboardActivity activity;

    DownloadFailedTask(LeaderboardActivity leaderboardActivity) {
        activity = leaderboardActivity;
    }

    @Override
    public void run() {
        activity.showWorldEntries();
    }
}

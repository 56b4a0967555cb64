/*
 * Adds no behaviour of its own: the run it inherits from DownloadCompleteTask calls
 * showWorldEntries on the given screen.
 */
package com.lorvilor.kom.activities;

/**
 * Runs on the UI thread after the download failed, and shows the world results stored before.
 */
class DownloadFailedTask extends DownloadCompleteTask {

    DownloadFailedTask(LeaderboardActivity leaderboardActivity) {
        super(leaderboardActivity);
    }
}

/*
 * Adds no behaviour of its own: the run it inherits from DownloadCompleteTask calls
 * showWorldEntries on the given screen.
 */
package com.lorvilor.kom.activities;

/**
 * Runs on the UI thread after no network was available, and shows the world results stored before.
 */
class DownloadCancelledTask extends DownloadCompleteTask {

    DownloadCancelledTask(LeaderboardActivity leaderboardActivity) {
        super(leaderboardActivity);
    }
}

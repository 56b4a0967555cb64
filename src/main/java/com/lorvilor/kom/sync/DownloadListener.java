package com.lorvilor.kom.sync;

/**
 * Result callbacks for a leaderboard download. onComplete and onNewPlayer arrive on a worker
 * thread.
 */
public interface DownloadListener {
    void onComplete();

    void onNewPlayer();

    void onChangePlayer();
}

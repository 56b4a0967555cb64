package com.lorvilor.kom.sync;

/**
 * Result callbacks for a leaderboard download. onComplete and onFailed arrive on a worker
 * thread.
 */
public interface DownloadListener {
    void onComplete();

    void onFailed();

    void onCancelled();
}

package com.lorvilor.kom.sync;

import android.content.Context;

import com.lorvilor.kom.database2.HighScoreDao;
import com.lorvilor.kom.settings.AppPreferences;

import java.util.List;

/**
 * Starts background upload and download of scores, but only when the device is online.
 */
public class Synchronizer {
    private Context context;
    private AppPreferences preferences;

    public Synchronizer(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    private boolean isOnline() {
        return NetworkChecker.isAvailable(context);
    }

    // uploads the stored high scores in the background
    public void uploadHighScores() {
        if (!isOnline()) {
            return;
        }

        List highScores;

        HighScoreDao dao = new HighScoreDao(context);
        highScores = dao.findAll();
        // The DAO is closed before the thread starts. The task only gets the list that was already
        // loaded.
        dao.close();

        new Thread(new ChapterPageTask(context, highScores)).start();
    }

    public void downloadLeaderboards(final DownloadListener listener) {
        if (!isOnline()) {
            // When offline, no task starts and onCancelled is called at once, on the calling
            // thread.
            listener.onCancelled();
            return;
        }

        new Thread(new BookDownloadTask(context, listener)).start();
    }
}

package com.lorvilor.kom.activities;

import com.lorvilor.kom.animation.ElapsedListener;
import com.lorvilor.kom.audio.MusicManager;

/**
 * Timer callback that starts music through the MusicManager singleton, but only while the result
 * activity is not yet marked finished.
 */
class ResultCheckListener implements ElapsedListener {
    final ResultActivity activity;

    ResultCheckListener(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void onElapsed() {
        if (!activity.isFinished()) {
            MusicManager.getInstance(activity).startIfAllowed();
        }
    }
}

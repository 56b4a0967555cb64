package com.lorvilor.kom.activities;

import com.lorvilor.kom.animation.ElapsedListener;

/**
 * When the timer runs out, removes the result activity's overlay and starts nothing else.
 */
class ResultUpdateListener implements ElapsedListener {
    final ResultActivity activity;

    ResultUpdateListener(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void onElapsed() {
        activity.removeOverlay();
    }
}

package com.lorvilor.kom.activities;

import com.lorvilor.kom.animation.ElapsedListener;

/**
 * When the timer runs out, starts the result activity's score count-up and then removes its
 * overlay, in that order.
 */
class ResultRefreshListener implements ElapsedListener {
    final ResultActivity activity;

    ResultRefreshListener(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void onElapsed() {
        activity.startCountUp();
        activity.removeOverlay();
    }
}

/*
 * Creates the result activity's timer handler when run; a new Handler() binds to the looper of the
 * thread that runs it.
 */
package com.lorvilor.kom.activities;

import android.os.Handler;

class HandlerInitTask implements Runnable {
    final ResultActivity activity;

    HandlerInitTask(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void run() {
        activity.timerHandler = new Handler();
    }
}

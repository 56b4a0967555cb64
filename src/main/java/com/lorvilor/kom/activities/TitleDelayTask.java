package com.lorvilor.kom.activities;

/**
 * Runnable that moves the title activity on by calling navigateNext when it runs.
 */
class TitleDelayTask implements Runnable {
    final TitleActivity activity;

    TitleDelayTask(TitleActivity titleActivity) {
        activity = titleActivity;
    }

    @Override
    public void run() {
        activity.navigateNext();
    }
}

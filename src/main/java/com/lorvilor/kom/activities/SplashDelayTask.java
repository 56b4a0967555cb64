/*
 * A Runnable that holds the LoadActivity it was built with; each run calls that screen's
 * fadeOutAndProceed.
 */
package com.lorvilor.kom.activities;

/**
 * Starts the splash screen's fade-out when run.
 */
class SplashDelayTask implements Runnable {
    final LoadActivity activity;

    SplashDelayTask(LoadActivity loadActivity) {
        activity = loadActivity;
    }

    @Override
    public void run() {
        activity.fadeOutAndProceed();
    }
}

/*
 * A Runnable that keeps the LoadActivity it was given and calls proceedToNextScreen on it each
 * time run is called.
 */
package com.lorvilor.kom.activities;

/**
 * Moves the splash screen on to the next screen when run.
 */
class FadeOutDoneTask implements Runnable {
    final LoadActivity activity;

    FadeOutDoneTask(LoadActivity loadActivity) {
        activity = loadActivity;
    }

    @Override
    public void run() {
        activity.proceedToNextScreen();
    }
}

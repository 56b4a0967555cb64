/*
 * Runnable that sets PlayActivity's handler field to a new Handler bound to the running thread's
 * Looper.
 */
package com.lorvilor.kom.activities;

import android.os.Handler;

class PlayHandlerInitializer implements Runnable {
    final PlayActivity activity;
    PlayHandlerInitializer(PlayActivity activity) { this.activity = activity; }
    
    @Override
    public void run() { activity.handler = new Handler(); }
}

package com.lorvilor.kom.activities;

import android.widget.Toast;

/**
 * Toast needs a thread with a Looper, so run this on the main thread.
 */
class DebugToastTask implements Runnable {
    final DebugActivity activity;
    final String message;

    DebugToastTask(DebugActivity debugActivity, String str) {
        activity = debugActivity;
        message = str;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, 500).show();
    }
}

/*
 * Shows the message given at construction as a toast over the debug activity each time it runs.
 */
package com.lorvilor.kom.activities;

import android.widget.Toast;

class DebugToastTask implements Runnable {
    final DebugActivity activity;
    final String message;

    DebugToastTask(DebugActivity debugActivity, String message) {
        activity = debugActivity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, 500).show();
    }
}

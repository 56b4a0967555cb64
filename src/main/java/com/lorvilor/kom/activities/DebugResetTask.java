/*
 * Runs the unplayed planner, then dismisses the debug activity's progress dialog once that call
 * returns.
 */
package com.lorvilor.kom.activities;

class DebugResetTask implements Runnable {
    final DebugActivity activity;

    DebugResetTask(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    @Override
    public void run() {
        activity.runUnplayedPlanner();
        activity.progressDialog.dismiss();
    }
}

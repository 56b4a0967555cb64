/*
 * Runs the skip-final planner, then dismisses the debug activity's progress dialog once that call
 * returns.
 */
package com.lorvilor.kom.activities;

class DebugSaveTask implements Runnable {
    final DebugActivity activity;

    DebugSaveTask(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    @Override
    public void run() {
        activity.runSkipFinalPlanner();
        activity.progressDialog.dismiss();
    }
}

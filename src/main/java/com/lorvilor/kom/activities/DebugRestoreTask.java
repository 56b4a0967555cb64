/*
 * Runs the skip-final-star planner, then dismisses the debug activity's progress dialog after it
 * returns.
 */
package com.lorvilor.kom.activities;

class DebugRestoreTask implements Runnable {
    final DebugActivity activity;

    DebugRestoreTask(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    @Override
    public void run() {
        activity.runSkipFinalStarPlanner();
        activity.progressDialog.dismiss();
    }
}

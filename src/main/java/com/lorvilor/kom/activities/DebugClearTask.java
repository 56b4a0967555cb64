/*
 * Runs the debug activity's star planner, then dismisses its progress dialog once that call
 * returns.
 */
package com.lorvilor.kom.activities;

class DebugClearTask implements Runnable {
    final DebugActivity activity;

    DebugClearTask(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    @Override
    public void run() {
        activity.runStarPlanner();
        activity.progressDialog.dismiss();
    }
}

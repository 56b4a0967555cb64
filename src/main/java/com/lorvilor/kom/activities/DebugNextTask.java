/*
 * Runs the basic and budget planner, then dismisses the debug activity's progress dialog once it
 * returns.
 */
package com.lorvilor.kom.activities;

class DebugNextTask implements Runnable {
    final DebugActivity activity;

    DebugNextTask(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    @Override
    public void run() {
        activity.runBasicAndBudgetPlanner();
        activity.progressDialog.dismiss();
    }
}

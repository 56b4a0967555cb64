/*
 * Runs the budget planner, then dismisses the debug activity's progress dialog once that call
 * returns.
 */
package com.lorvilor.kom.activities;

class DebugRetryTask implements Runnable {
    final DebugActivity activity;

    DebugRetryTask(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    @Override
    public void run() {
        activity.runBudgetPlanner();
        activity.progressDialog.dismiss();
    }
}

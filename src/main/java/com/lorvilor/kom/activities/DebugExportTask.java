/*
 * Runs the threshold step, dismisses the progress dialog, then shows the level name it returned as
 * a message.
 */
package com.lorvilor.kom.activities;

class DebugExportTask implements Runnable {
    final DebugActivity activity;

    DebugExportTask(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    @Override
    public void run() {
        String levelName = activity.runThresholdAndGetLevelName();
        activity.progressDialog.dismiss();
        activity.showMessage(levelName);
    }
}

/*
 * Dialog click handler that finishes the given activity whichever button was pressed; it ignores
 * both the dialog and which arguments.
 */
package com.lorvilor.kom.activities;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

/*
 * Dialog click handler with an empty body: pressing its button changes nothing besides the dialog
 * closing on its own.
 */
package com.lorvilor.kom.activities;

import android.content.DialogInterface;

class SelectPlayerCancelListener implements DialogInterface.OnClickListener {
    final SelectPlayerActivity activity;

    SelectPlayerCancelListener(SelectPlayerActivity selectPlayerActivity) {
        activity = selectPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}

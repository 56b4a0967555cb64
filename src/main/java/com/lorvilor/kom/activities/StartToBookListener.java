/*
 * Click handler on the start screen: marks the activity finished, finishes it and opens
 * SelectBookActivity in its place.
 */
package com.lorvilor.kom.activities;

import android.view.View;

class StartToBookListener implements View.OnClickListener {
    final StartActivity activity;

    StartToBookListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View v) {
        activity.markFinished();
        activity.finish();
        activity.openActivity(SelectBookActivity.class);
    }
}

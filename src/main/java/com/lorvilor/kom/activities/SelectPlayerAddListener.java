package com.lorvilor.kom.activities;

import android.view.View;

/**
 * Forwards the add click to the activity's new-player flow.
 */
class SelectPlayerAddListener implements View.OnClickListener {
    final SelectPlayerActivity activity;

    SelectPlayerAddListener(SelectPlayerActivity selectPlayerActivity) {
        activity = selectPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onNewPlayer();
    }
}

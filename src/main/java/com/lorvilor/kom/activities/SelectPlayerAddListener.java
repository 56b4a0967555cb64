package com.lorvilor.kom.activities;

import android.view.View;

/**
 * Forwards the delete button's click, which turns delete mode on or off.
 */
class SelectPlayerAddListener implements View.OnClickListener {
    final SelectPlayerActivity activity;

    SelectPlayerAddListener(SelectPlayerActivity selectPlayerActivity) {
        activity = selectPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleDeleteMode();
    }
}

package com.lorvilor.kom.activities;

import android.view.View;

/**
 * Click handler with an empty body; a view that has it accepts clicks, but nothing happens.
 */
class ResultEmptyClickListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultEmptyClickListener(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}

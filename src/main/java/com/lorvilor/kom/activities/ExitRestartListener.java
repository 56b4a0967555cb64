package com.lorvilor.kom.activities;

import android.view.View;

/**
 * Forwards a click on restart to onRetry on the panel's listener, which must already be set.
 */
class ExitRestartListener implements View.OnClickListener {
    final ExitDialogLayout panel;

    ExitRestartListener(ExitDialogLayout panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.listener.onRetry();
    }
}

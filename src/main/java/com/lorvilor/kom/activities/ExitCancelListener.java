package com.lorvilor.kom.activities;

import android.view.View;

/**
 * Forwards a click to onCancel on the panel's listener, which setListener must have set
 * beforehand.
 */
class ExitCancelListener implements View.OnClickListener {
    final ExitDialogLayout panel;

    ExitCancelListener(ExitDialogLayout panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.listener.onCancel();
    }
}

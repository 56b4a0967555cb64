package com.lorvilor.kom.activities;

import android.view.View;

/**
 * Forwards a click to onQuit on the panel's listener, which setListener must have set beforehand.
 */
class ExitQuitListener implements View.OnClickListener {
    final ExitDialogLayout panel;

    ExitQuitListener(ExitDialogLayout panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.listener.onQuit();
    }
}

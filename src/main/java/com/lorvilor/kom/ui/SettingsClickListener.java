/*
 * Forwards a click to the bar's current listener as onSettingsClick.
 */
package com.lorvilor.kom.ui;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {

    final ButtonBar bar;

    SettingsClickListener(ButtonBar bar) {

        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.listener.onSettingsClick();
    }
}

/*
 * Forwards a click to the bar's current listener as onRepeatClick.
 */
package com.lorvilor.kom.ui;

import android.view.View;

class RepeatClickListener implements View.OnClickListener {

    final ButtonBar bar;

    RepeatClickListener(ButtonBar bar) {

        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.listener.onRepeatClick();
    }
}

/*
 * Forwards a click to the bar's current listener as onBackClick.
 */
package com.lorvilor.kom.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ButtonBar bar;

    BackClickListener(ButtonBar bar) {

        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.listener.onBackClick();
    }
}

/*
 * Forwards a click to the bar's current listener as onLeaderboardsClick.
 */
package com.lorvilor.kom.ui;

import android.view.View;

class LeaderboardsClickListener implements View.OnClickListener {

    final ButtonBar bar;

    LeaderboardsClickListener(ButtonBar bar) {

        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.listener.onLeaderboardsClick();
    }
}

/*
 * Forwards a click to the bar's listener, read at click time, by calling onAchievementsClick.
 */
package com.lorvilor.kom.ui;

import android.view.View;

class AchievementsClickListener implements View.OnClickListener {

    final ButtonBar bar;

    AchievementsClickListener(ButtonBar bar) {


        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.listener.onAchievementsClick();
    }
}

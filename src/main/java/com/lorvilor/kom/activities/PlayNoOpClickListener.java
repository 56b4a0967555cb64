/*
 * Click listener whose click handler takes no action, so attached views consume clicks without
 * effect.
 */
package com.lorvilor.kom.activities;

import android.view.View;

class PlayNoOpClickListener implements View.OnClickListener {
	final PlayActivity activity;

	PlayNoOpClickListener(PlayActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
    }
}

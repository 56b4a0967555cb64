package com.lorvilor.kom.activities;

import android.view.View;

/**
 * The done button handler forwards to onChangePlayer.
 */
class NewPlayerConfirmListener implements View.OnClickListener {

	private final NewPlayerActivity activity;
	
	NewPlayerConfirmListener(NewPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onChangePlayer();
	}
}

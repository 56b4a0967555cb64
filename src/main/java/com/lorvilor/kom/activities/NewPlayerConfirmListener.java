/*
 * Click listener for NewPlayerActivity's done button; each click calls the activity's step-two
 * method directly, with no enabled check of its own.
 */
package com.lorvilor.kom.activities;

import android.view.View;

/**
 * The done button handler forwards to proceedToStep2.
 */
class NewPlayerConfirmListener implements View.OnClickListener {

	private final NewPlayerActivity activity;
	
	NewPlayerConfirmListener(NewPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.proceedToStep2();
	}
}

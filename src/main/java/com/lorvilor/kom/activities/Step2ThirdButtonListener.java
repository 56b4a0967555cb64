/*
 * Click listener that makes NewPlayerStep2Activity save the new player and continue each time it
 * is clicked.
 */
package com.lorvilor.kom.activities;

import android.view.View;

class Step2ThirdButtonListener implements View.OnClickListener {

	final NewPlayerStep2Activity activity;

	Step2ThirdButtonListener(NewPlayerStep2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.savePlayerAndContinue();
	}
}

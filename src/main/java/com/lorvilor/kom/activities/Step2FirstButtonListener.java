/*
 * Click listener that tells NewPlayerStep2Activity to select male each time its button is clicked.
 */
package com.lorvilor.kom.activities;

import android.view.View;

class Step2FirstButtonListener implements View.OnClickListener {

	final NewPlayerStep2Activity activity;

	Step2FirstButtonListener(NewPlayerStep2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.selectMale();
	}
}

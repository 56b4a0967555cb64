/*
 * Click listener that tells NewPlayerStep2Activity to select female each time its button is
 * clicked.
 */
package com.lorvilor.kom.activities;

import android.view.View;

class Step2SecondButtonListener implements View.OnClickListener {

	final NewPlayerStep2Activity activity;
	Step2SecondButtonListener(NewPlayerStep2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectFemale();
	}

}

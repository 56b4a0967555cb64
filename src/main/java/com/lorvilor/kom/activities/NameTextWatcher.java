/*
 * Watches an edit field and, after each change, turns the new player screen's done button on or
 * off according to the text's length.
 */
package com.lorvilor.kom.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the done button while the name is not empty.
 */
class NameTextWatcher implements TextWatcher {

	private final NewPlayerActivity activity;

	NameTextWatcher(NewPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the final text matters, so the other two callbacks stay empty; a name made only of
		// spaces still counts as non-empty.
		if (s.length() == 0) {
			activity.disableDoneButton();
		} else {
			activity.enableDoneButton();
		}
	}
}

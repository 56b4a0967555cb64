/*
 * Keyboard action listener for NewPlayerActivity's name field. The IME Done action advances to
 * step two only while the done button is enabled, so keyboard and button share the same gate.
 */
package com.lorvilor.kom.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NewPlayerEditorActionListener implements TextView.OnEditorActionListener {

	final NewPlayerActivity activity;

	NewPlayerEditorActionListener(NewPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE && activity.doneButton.isEnabled()) {
            activity.proceedToStep2();
            return true;
        }
        // Returning false leaves other actions, or a press while the button is disabled, to the
        // text view's default handling.
        return false;
	}
}

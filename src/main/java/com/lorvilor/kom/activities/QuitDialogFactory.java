/*
 * Builds a quit confirmation dialog for an activity. The positive button is handled by a
 * FinishOnClickListener for that activity, and the negative button only dismisses. The dialog is
 * returned unshown, so the caller must show it.
 */
package com.lorvilor.kom.activities;

import android.app.Activity;
import android.app.AlertDialog;

import com.lorvilor.kom.R;

public class QuitDialogFactory {

	public static AlertDialog createQuitDialog(Activity parentActivity)	{
		
		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		
		builder.setPositiveButton(R.string._QUIT, new FinishOnClickListener(parentActivity));
		builder.setNegativeButton(R.string.No, null);
		builder.setMessage(R.string._REALLY_QUIT);
		
		return builder.create();
	}
}

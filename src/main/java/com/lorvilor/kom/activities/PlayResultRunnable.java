/*
 * Runnable that fetches the activity's feedback text at run time, not at construction, and shows
 * it as the result.
 */
package com.lorvilor.kom.activities;

class PlayResultRunnable implements Runnable {
	final PlayActivity activity;

	PlayResultRunnable(PlayActivity activity){ this.activity = activity; }
	
	@Override
	public void run() {
       activity.showResultText(activity.getFeedbackText());
	}
}

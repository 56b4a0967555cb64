/*
 * Runnable that, when run, asks PlayActivity to show its countdown.
 */
package com.lorvilor.kom.activities;

class PlayDelayedRunnable implements Runnable {
	final PlayActivity activity;

	PlayDelayedRunnable(PlayActivity activity){ this.activity = activity; }

	@Override
	public void run() {
        activity.showCountdown();
	}
}

package com.lorvilor.kom.activities;

import com.lorvilor.kom.animation.ElapsedListener;

/**
 * When the timer elapses, the attempt ends via finishAttempt.
 */
class PlayEventCallback implements ElapsedListener {

	final PlayActivity activity;

	PlayEventCallback(PlayActivity activity){ this.activity = activity; }

	@Override
	public void onElapsed() {
        activity.finishAttempt();
	}
}

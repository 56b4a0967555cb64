package com.lorvilor.kom.activities;

import com.lorvilor.kom.animation.ElapsedListener;

/**
 * When the timer elapses, the round begins via beginRound.
 */
class PlayEventCallback implements ElapsedListener {

	final PlayActivity activity;

	PlayEventCallback(PlayActivity activity){ this.activity = activity; }

	@Override
	public void onElapsed() {
        activity.beginRound();
	}
}

package com.lorvilor.kom.animation;

import java.util.TimerTask;

/**
 * One-shot timer task that calls its listener when the delay elapses.
 */
class DelayTask extends TimerTask {
	final Delayer owner;
	final ElapsedListener action;
	
	DelayTask(Delayer owner, ElapsedListener action) {
		this.owner = owner;
		this.action = action;
	}
	
	@Override
	public void run() {
		action.onElapsed();
	}
}

package com.lorvilor.kom.animation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One-shot timer task that calls its listener when the delay elapses.
 */
class DelayTask extends TimerTask {
	final Delayer owner;
	final ElapsedListener action;
	final Timer timer;
	
	DelayTask(Delayer owner, ElapsedListener action, Timer timer) {
		this.owner = owner;
		this.action = action;
		this.timer = timer;
	}
	
	@Override
	public void run() {
		// This is the timer's only task, so its thread may end once the task has run.
		timer.cancel();
		action.onElapsed();
	}
}

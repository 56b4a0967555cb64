package com.lorvilor.kom.animation;

import java.util.Timer;

/**
 * Delays the execution of code for a certain number of milliseconds.
 */
public class Delayer {
	private long delayMillis;
	
	public Delayer(long delayMillis) {
		this.delayMillis = delayMillis;
	}
	
	/**
	 * Each call makes a new Timer, and the listener runs on that timer's thread, which ends after
	 * the listener's one run.
	 */
	public void schedule(ElapsedListener e) {
		Timer timer = new Timer();
		timer.schedule(new DelayTask(this, e, timer), delayMillis);
	}
}

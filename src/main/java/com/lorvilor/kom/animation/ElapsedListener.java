/*
 * Callback that a Delayer runs once, on its timer's thread, after the delay has elapsed.
 */
package com.lorvilor.kom.animation;

public interface ElapsedListener {
	void onElapsed();
}

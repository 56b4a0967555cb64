/*
 * Runnable that calls PlayActivity.resetBoard when run, so a board reset can be posted or delayed.
 */
package com.lorvilor.kom.activities;

class PlayResetRunnable implements Runnable {
	final PlayActivity activity;
	PlayResetRunnable(PlayActivity activity){ this.activity = activity; }
	
	@Override
	public void run() {
	       activity.resetBoard();
	}
}

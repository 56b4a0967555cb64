package com.lorvilor.kom.achievement;

/**
 * Common view of every achievement: its title, description text and unlock state.
 */
public interface Achievement {

	String getTitle();

	String getDescription();

	/**
	 * Returns true if unlocked, false otherwise.
	 * 
	 */
	boolean isUnlocked();

}

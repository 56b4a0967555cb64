/*
 * Holds a title and a body text that never change after construction. The three-argument
 * constructor joins two lines with one space, so "A" and "B" give "A B".
 */
package com.lorvilor.kom.achievement;

public class AchievementText {
	private String title;
	private String text;

	public AchievementText(String title, String text) {
		this.title = title;
		this.text = text;
	}

	public AchievementText(String title, String line1, String line2) {
		this(title, line1 + " " + line2);
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}

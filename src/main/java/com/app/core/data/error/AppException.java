package com.app.core.data.error;

/**
 * The AppException class represents a generic application exception.
 */
public class AppException extends Exception {
	/**
	 * Create a new AppException exception.
	 */
	public AppException()
	{
		// Leaves the message null; use the string constructor to carry a detail message.
		super();
	}

	/**
	 * Create a new AppException exception.
	 */
	public AppException(String s)
	{
		super(s);
	}
}

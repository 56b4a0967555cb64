package com.lorvilor.kom.util;

/**
 * This is unchecked, so pickers can throw it without declaring it.
 */
public class UnavailableValueException extends RuntimeException {

	/*
	 * This exception will be thrown if you attempt to pick a random number excluding all
	 * values in a range.
	 */

}

package com.lorvilor.kom.util;

import java.util.Locale;

/**
 * Parses a locale.
 * 
 * Format of locale: <language>-r<region>
 * For a locale with just a language specified, the '-r' is omitted.
 * 
 * Examples: "en", "fr-rCA"
 *
 */
public class LocaleParser {
	
	/**
	 * A string without "-r" becomes a language-only Locale.
	 */
	public static Locale parse(String language) {
		String localeLanguage = languageOf(language);
		String localeRegion = regionOf(language);
		
		if (localeRegion != null) {
			return new Locale(localeLanguage, localeRegion);
		} else {
			return new Locale(localeLanguage);
		}
		
	}

	private static String languageOf(String language) {
		// The split is at the first "-r", e.g. "fr-rCA" gives language "fr" and region "CA".
		int pos = language.indexOf("-r");
		
		if (pos == -1) {
			return language;
		} else {
			return language.substring(0, pos);
		}
	}

	private static String regionOf(String language) {
		int pos = language.indexOf("-r");
		
		if (pos == -1) {
			return null;
		} else {
			return language.substring(pos + 2);
		}
	}

}

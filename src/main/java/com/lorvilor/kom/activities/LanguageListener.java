/*
 * Single-method callback; the picked language arrives as its code string.
 */
package com.lorvilor.kom.activities;

/**
 * Hears which language was picked in the language list.
 */
public interface LanguageListener {
    void onLanguageSelected(String langCode);
}

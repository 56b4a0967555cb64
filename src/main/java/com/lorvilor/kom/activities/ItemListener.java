/*
 * Callback with a single method, which receives the picked item's number as an int.
 */
package com.lorvilor.kom.activities;

/**
 * Hears which book was picked in an item list, by its number.
 */
public interface ItemListener {
    void onItemSelected(int number);
}

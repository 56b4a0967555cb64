package com.lorvilor.kom.activities.adapters;

/**
 * Hears which book was tapped in the book list, by its id.
 */
public interface BookSelectionListener {
    void onBookSelected(int bookNumber);
}

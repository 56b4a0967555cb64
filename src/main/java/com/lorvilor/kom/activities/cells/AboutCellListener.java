/*
 * Callback that an About cell list calls when its row is tapped.
 */
package com.lorvilor.kom.activities.cells;

public interface AboutCellListener {
    public void onAboutClicked();
}

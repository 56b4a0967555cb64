/*
 * Callbacks for the two actions offered by a player cell list.
 */
package com.lorvilor.kom.activities.cells;

public interface PlayerCellListener {
    void onNewPlayer();

    void onChangePlayer();
}

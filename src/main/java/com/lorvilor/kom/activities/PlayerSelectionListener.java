/*
 * Callback interface that receives the Player chosen by a selection.
 */
package com.lorvilor.kom.activities;

import com.lorvilor.kom.database2.Player;

public interface PlayerSelectionListener {
    void onPlayerSelected(Player player);
}

/*
 * Dialog click handler: deletes the player captured at construction, then finishes the
 * player-selection activity and opens a new SelectPlayerActivity in its place. It ignores which
 * button was pressed.
 */
package com.lorvilor.kom.activities;

import android.content.DialogInterface;

import com.lorvilor.kom.database2.Player;

class DeletePlayerListener implements DialogInterface.OnClickListener {
    final Player player;
    final SelectPlayerActivity activity;

    DeletePlayerListener(SelectPlayerActivity selectPlayerActivity, Player player) {
        activity = selectPlayerActivity;
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deletePlayer(player);
        activity.finish();
        activity.openActivity(SelectPlayerActivity.class);
    }
}

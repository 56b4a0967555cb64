/*
 * Touch listener for chapter rows. It sets a pressed background on touch down and clears it again
 * on release or cancel.
 */
package com.lorvilor.kom.activities;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.lorvilor.kom.R;

/**
 * Tones a chapter row while it is pressed.
 */
class RowTouchListener implements View.OnTouchListener {

    final SelectChapterActivity activity;

    RowTouchListener(SelectChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as moves, leave the background as it is. Cancel is handled too, so a
        // row that the list takes the gesture from, for example by scrolling, does not stay toned.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.drawable.selection_toning_brown_2);
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false leaves the event unconsumed, so the click listener still fires.
        return false;
    }
}

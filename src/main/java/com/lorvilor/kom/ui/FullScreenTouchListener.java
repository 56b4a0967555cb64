/*
 * Gives a FullScreenButton a pressed look. A touch down swaps in the clicked background with black
 * text, and lifting the touch restores the normal background with white text.
 */
package com.lorvilor.kom.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.lorvilor.kom.R;

class FullScreenTouchListener implements View.OnTouchListener {

    final FullScreenButton button;

    FullScreenTouchListener(FullScreenButton button) {

        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Button realButton = (Button)v;

        int pressedColor = Color.BLACK;
        int defaultColor = Color.WHITE;

        int color = defaultColor;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            realButton.setBackgroundResource(R.drawable.kom_fs_button_clicked);
            color = pressedColor;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            realButton.setBackgroundResource(R.drawable.kom_fs_button);
        } else {

            // Other actions, such as moves, leave the look unchanged.
            return false;
        }
        realButton.setTextColor(color);
        // Always returns false, so the touch still reaches the button's normal handling and its
        // click listeners.
        return false;
    }
}

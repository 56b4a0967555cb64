/*
 * Tints the touched text olive on touch down and gold on release, taking both colours from
 * ThemeColors.
 */
package com.lorvilor.kom.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.theme.ThemeColors;

class HighlightTouchListener implements View.OnTouchListener {

    final HighlightTextView textView;

    HighlightTouchListener(HighlightTextView textView) {

        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        TextView actual = (TextView)v;
        int color;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            color = ThemeColors.olive();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            color = ThemeColors.gold();
        } else {

            return false;
        }
        actual.setTextColor(color);
        // Returns false for every action, so the view's own touch and click handling still runs.
        return false;
    }
}

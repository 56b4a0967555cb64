/*
 * Shows a pressed highlight on a cell row. Touch-down sets the position-shaped background from
 * selectionBackground, and lift or cancel clears it to transparent.
 */
package com.lorvilor.kom.activities.cells;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class CellTouchListener implements View.OnTouchListener {

    final CellAdapter adapter;
    final int cellIndex;

    CellTouchListener(CellAdapter adapter, int cellIndex) {
        this.adapter = adapter;
        this.cellIndex = cellIndex;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(
                    adapter.selectionBackground(cellIndex, adapter.cellViews.length));
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}

/*
 * Passes a tapped row's index, read from the view tag that populate set, to the adapter's
 * onItemClicked.
 */
package com.lorvilor.kom.activities.cells;

import android.view.View;

class CellClickListener implements View.OnClickListener {

    final CellAdapter adapter;

    CellClickListener(CellAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Integer tag = (Integer) v.getTag();
        adapter.onItemClicked(tag);
    }
}

/*
 * Cell adapter with exactly one row, a Total Score label with an arrow, which reports taps to its
 * TotalScoreListener.
 */
package com.lorvilor.kom.activities;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.activities.cells.CellAdapter;
import com.lorvilor.kom.settings.ResultBundle;

public class TotalScorePanel extends CellAdapter {
    private TotalScoreListener listener;

    public TotalScorePanel(Context context, ResultBundle screenInfo) {
        super(context, screenInfo);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    protected int getSelectedIndex() {
        // Returns -1, which matches no row, since the only row index is 0.
        return -1;
    }

    @Override
    protected View createView(RelativeLayout layout, int position) {
        layout.addView(createLabelFromResource(R.string.Total_Score), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addArrow(layout);
        return layout;
    }

    @Override
    protected void onItemClicked(int position) {
        // The position is ignored because there is only one row; setListener must have been called
        // first, or this throws.
        listener.onTotalScoreClicked();
    }

    public void setListener(TotalScoreListener listener) {
        this.listener = listener;
    }
}

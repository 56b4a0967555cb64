/*
 * A one-row list whose only row shows the About label with an arrow icon. A tap on it calls the
 * AboutCellListener given through setListener. The selected index is -1, which matches no
 * position, so the row never gets a checkmark.
 */
package com.lorvilor.kom.activities.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.settings.ResultBundle;

public class AboutCell extends CellAdapter {

    private AboutCellListener listener;

    public AboutCell(Context context, ResultBundle session) {
        super(context, session);
    }

    protected int getSelectedIndex() {
        return -1;
    }

    protected View createView(RelativeLayout cellContainer, final int pos) {
        cellContainer.addView(createLabelFromResource(R.string.About),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addArrow(cellContainer);
        return cellContainer;
    }

// ------------------------------------------------------ Behavior and Actions

    protected void onItemClicked(int pos) {
        // The listener has to be set before the row is tapped. pos is ignored because there is
        // only one row.
        listener.onAboutClicked();
    }

// ------------------------------------------------------- Property Access

    public void setListener(AboutCellListener aboutCellListener) {
        listener = aboutCellListener;
    }

    public int getCount() {
        return 1;
    }
}

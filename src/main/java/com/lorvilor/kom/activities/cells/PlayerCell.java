/*
 * A two-row list with arrow icons, labeled from the New_Player and Change_Player strings. A tap
 * calls the matching PlayerCellListener method.
 */
package com.lorvilor.kom.activities.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.settings.ResultBundle;

public class PlayerCell extends CellAdapter {

    private PlayerCellListener listener;

    public PlayerCell(Context context, ResultBundle session) {
        super(context, session);
    }

    protected int getSelectedIndex() {
        return -1;
    }

    protected View createView(RelativeLayout cellContainer, final int pos) {
        // Every position other than 0 gets the Change_Player label. onItemClicked likewise treats
        // every non-zero row as the change action, so the label and the action always match.
        int msg = pos == 0 ? R.string.New_Player : R.string.Change_Player;

        cellContainer.addView(createLabelFromResource(msg),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addArrow(cellContainer);

        return cellContainer;
    }

// ------------------------------------------------------ Behavior and Actions

    protected void onItemClicked(int pos) {
        if (pos == 0)
            listener.onNewPlayer();
        else
            listener.onChangePlayer();
    }

// ------------------------------------------------------- Property Access

    public void setListener(PlayerCellListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return 2;
    }
}

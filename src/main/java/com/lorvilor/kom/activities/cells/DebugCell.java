/*
 * A ten-row list: row 0 toggles the answer hint and shows an on/off icon. Rows 1 to 9 each show a
 * fixed label and call one DebugCellListener method when tapped. The hint state is kept here; a
 * tap flips it, rebuilds the row and tells the listener the new value. isKing only changes the
 * wording of rows 8 and 9.
 */
package com.lorvilor.kom.activities.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.settings.ResultBundle;

public class DebugCell extends CellAdapter {

    private DebugCellListener listener;
    private boolean hintEnabled;
    /**
     * Chooses King or Queen wording in the labels of rows 8 and 9. It does not change which
     * listener method is called.
     */
    private boolean isKing;

    public DebugCell(
            Context context, ResultBundle session, boolean hintEnabled, boolean isKing) {
        super(context, session);
        this.hintEnabled = hintEnabled;
        this.isKing = isKing;
    }

    protected int getSelectedIndex() {
        return -1;
    }

    protected View createView(RelativeLayout cellContainer, final int pos) {
        if (pos == 0) {
            cellContainer.addView(createLabel("Answer hint"),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The icon shows hintEnabled as it is when the row is built, so a change only appears
            // after a refresh.
            addToggleIcon(cellContainer, hintEnabled);
        } else {
            String hintText;
            // Rows 1 to 9 get fixed labels. Any other position returns the container with no
            // label, though getCount keeps positions within 0 to 9.
            if (pos == 1)
                hintText = "Reset locale setting";
            else if (pos == 2)
                hintText = "Unlock all chapters";
            else if (pos == 3)
                hintText = "Level up";
            else if (pos == 4)
                hintText = "Set localized name";
            else if (pos == 5)
                hintText = "Obtain all stars";
            else if (pos == 6)
                hintText = "Obtain all stars but last";
            else if (pos == 7)
                hintText = "Complete all chapters but last";
            else if (pos == 8)
                hintText = isKing ? "Almost King" : "Almost Queen";
            else if (pos == 9)
                hintText = isKing ? "Almost King, all chapters completed" :
                        "Almost Queen, all chapters completed";
            else
                return cellContainer;

            cellContainer.addView(createLabel(hintText),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return cellContainer;
    }

    private void addToggleIcon(RelativeLayout cellContainer, boolean enabled) {
        ImageView switchView = new ImageView(getContext());
        switchView.setImageResource(
                enabled ? R.drawable.sound_on : R.drawable.sound_off);
        switchView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        switchView.setAdjustViewBounds(true);
        int switchWidth = (int) (getCellWidth() * 0.5);
        // Example: cell width 100 gives switchWidth 50, and 50 * 83 / 40 = 103 after integer
        // division. The box is 103 wide and 50 tall, because the first LayoutParams argument is
        // the width.
        int switchHeight = switchWidth * 83 / 40;
        RelativeLayout.LayoutParams switchParams =
                new RelativeLayout.LayoutParams(switchHeight, switchWidth);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);

        cellContainer.addView(switchView, switchParams);
    }

// ------------------------------------------------------ Behavior and Actions

    protected void onItemClicked(int pos) {
        if (pos == 0) {
            // The order is flip, redraw, then notify. The state changes first, so refreshItem
            // draws the new icon and the listener gets the new value.
            hintEnabled = !hintEnabled;
            refreshItem(0);
            listener.onHintToggled(hintEnabled);
        } else if (pos == 1) {
            listener.onResetLocale();
        } else if (pos == 2) {
            listener.onUnlockAllChapters();
        } else if (pos == 3) {
            listener.onLevelUp();
        } else if (pos == 4) {
            listener.onSetLocalizedName();
        } else if (pos == 5) {
            listener.onObtainAllStars();
        } else if (pos == 6) {
            listener.onObtainAllStarsButLast();
        } else if (pos == 7) {
            listener.onCompleteAllChaptersButLast();
        } else if (pos == 8) {
            listener.onAlmostMonarch();
        } else if (pos == 9) {
            listener.onAlmostMonarchAllChaptersCompleted();
        }
    }

// ------------------------------------------------------------- Properties

    public void setListener(DebugCellListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return 10;
    }

    protected boolean isSelectable(int pos) {
        // Row 0 gets no pressed highlight but still reaches onItemClicked and toggles.
        return pos != 0;
    }
}

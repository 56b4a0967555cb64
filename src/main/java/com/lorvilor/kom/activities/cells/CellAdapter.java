/*
 * populate builds one RelativeLayout per position, tags it with its index and attaches touch and
 * click listeners. It then fills each row through decorateView, which clears the row, asks the
 * subclass for content and adds a delete icon or checkmark. The width given to populate is the
 * base for every size: row height, horizontal padding, text size and icon size. Clicks come back
 * from CellClickListener to onItemClicked through the tag. Subclasses that change state call
 * refreshItem to rebuild one row in place, using the cellViews array that populate fills and
 * CellTouchListener also reads.
 */
package com.lorvilor.kom.activities.cells;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.theme.ThemeColors;
import com.lorvilor.kom.util.TextShadows;

/**
 * Base for a static list of cells laid out into a LinearLayout.
 * Subclasses build each cell's content in createView(RelativeLayout, int) and react to clicks
 * in onItemClicked(int).  The base adds dividers, touch highlighting, checkmarks, delete icons
 * and arrow hints.
 */
public abstract class CellAdapter {
    private Context context;
    private ResultBundle session;

    private int cellWidth;
    private int cellPadding;
    private int cellVerticalPadding;

    private boolean deletable;

    RelativeLayout[] cellViews;

    public CellAdapter(Context context, ResultBundle session) {
        this.context = context;
        this.session = session;
    }

    /**
     * Picks the highlight shape from the row's place so the rounded ends match. With three rows, 0
     * gets upper, 1 middle and 2 lower; a single row gets single.
     */
    int selectionBackground(int pos, int count) {
        if (count == 1)
            return R.drawable.cell_selection_single;
        else if (pos == 0)
            return R.drawable.cell_selection_upper;
        else if (pos == count - 1)
            return R.drawable.cell_selection_lower;
        else
            return R.drawable.cell_selection_middle;
    }

// -------------------------------------------------------------- Public Methods

    public void populate(LinearLayout layoutTarget, int width) {
        // An empty list adds nothing, not even dividers, and leaves cellViews null.
        if (getCount() == 0)
            return;

        cellWidth = width;
        // Example: width 100 gives 25 px left and right padding. getTextSize then yields 40 and
        // icons are 50 square.
        cellPadding = (int) (cellWidth * 0.25);

        // Read after cellWidth is set, because subclasses may derive the spacing from
        // getCellWidth.
        cellVerticalPadding = this.getItemSpacing();

        cellViews = new RelativeLayout[getCount()];
        for (int i = 0; i < cellViews.length; i++) {
            RelativeLayout cellContainer = new RelativeLayout(getContext());
            // The index tag is what CellClickListener reads to report which row was tapped.
            cellContainer.setTag(i);

            // Only the pressed highlight depends on isSelectable. Every row still gets a click
            // listener, so unselectable rows still reach onItemClicked.
            if (isSelectable(i))
                setTouchFeedback(cellContainer, i);
            cellContainer.setOnClickListener(new CellClickListener(this));

            cellViews[i] = cellContainer;
        }

        // The first row is always as tall as width; hasExtraSpacing is never asked about position
        // 0.
        layoutTarget.addView(decorateView(cellViews[0], 0), LinearLayout.LayoutParams.MATCH_PARENT, width);

        for (int i = 1; i < getCount(); i++) {
            // A divider goes before each row after the first, so n rows get n - 1 dividers.
            addDivider(layoutTarget);

            int height = width;
            if (hasExtraSpacing(i))
                height = (int) (width * 1.5);

            layoutTarget.addView(decorateView(cellViews[i], i),
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
        }
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

// --------------------------------------------------------------- Cell Builders

    protected TextView createStyledText() {
        TextView result = new TextView(getContext());
        TextShadows.setMediumShadow(result, session);
        result.setTextColor(ThemeColors.sand());
        result.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        result.setTypeface(getTypeface());
        result.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        return result;
    }

    protected TextView createLabel(String text) {
        TextView textView = createStyledText();
        textView.setText(text);
        return textView;
    }

    protected TextView createLabelFromResource(int resource) {
        TextView textView = createStyledText();
        textView.setText(resource);
        return textView;
    }

    protected Typeface getTypeface() {
        return FontCache.getInstance().getBold(getContext());
    }

    protected int getItemSpacing() {
        return 0;
    }

    protected float getTextSize() {
        return getCellWidth() * 0.4f;
    }

// ------------------------------------------------------ Cell content adornment

    private void addDivider(LinearLayout layoutTarget) {
        ImageView divider = new ImageView(context);
        divider.setImageResource(R.drawable.medal_separator);

        // The divider height comes from an integer resource and is applied as pixels.
        int dividerHeight = context.getResources().getInteger(R.integer.table_divider_height);
        layoutTarget.addView(divider,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
    }

    private void setTouchFeedback(RelativeLayout cellContainer, int pos) {
        cellContainer.setOnTouchListener(new CellTouchListener(this, pos));
    }

    private void addIcon(RelativeLayout cellContainer, int icon) {
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        iconView.setAdjustViewBounds(true);
        // The icon box is half the cell width and sits at the right edge, vertically centered.
        // CENTER scaling shows the image unscaled inside that box.
        int iconWidth = (int) (cellWidth * 0.5);
        RelativeLayout.LayoutParams checkParams =
                new RelativeLayout.LayoutParams(iconWidth, iconWidth);
        checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cellContainer.addView(iconView, checkParams);
    }

    protected void addDeleteIcon(RelativeLayout cellContainer) {
        addIcon(cellContainer, R.drawable.delete);
    }

    protected void addCheckmark(RelativeLayout cellContainer) {
        addIcon(cellContainer, R.drawable.checkmark);
    }

    protected void addArrow(RelativeLayout cellContainer) {
        addIcon(cellContainer, R.drawable.arrow_menu);
    }

    // -------- methods you implement, your cells self-decorate

    protected abstract View createView(RelativeLayout cellContainer, int pos);

    /**
     * Return -1 for no checkmark; decorateView compares this value with each position.
     */
    protected abstract int getSelectedIndex();

    // -------- methods you implement, to react to clicks

    protected abstract void onItemClicked(int pos);

    // --------- methods you override

    protected boolean isSelectable(int pos) {
        // Controls only the touch highlight, not whether clicks are delivered.
        return true;
    }

    protected boolean hasExtraSpacing(int pos) {
        return false;
    }

// ------------------------------------------------------ Dynamic Change Methods

    protected void refreshItem(int pos) {
        // Rebuilds one row in place. populate must have run first, because it creates cellViews.
        decorateView(cellViews[pos], pos);
    }

    public void refreshAll() {
        for (int i = 0; i < getCount(); i++) {
            refreshItem(i);
        }
    }

    protected View decorateView(RelativeLayout cellContainer, int pos) {
        // Clearing first keeps a refresh from stacking a second label or icon on top of the old
        // ones.
        cellContainer.removeAllViews();
        View cellLabel = createView(cellContainer, pos);
        // Padding goes on the view that createView returns. The shown subclasses return the
        // container itself, so the padding insets all of the row's content.
        cellLabel.setPadding(cellPadding, cellVerticalPadding, cellPadding, cellVerticalPadding);

        // A deletable list shows a delete icon on every row and never a checkmark, not even on the
        // selected row.
        if (deletable)
            addDeleteIcon(cellContainer);
        else if (getSelectedIndex() == pos)
            addCheckmark(cellContainer);
        return cellLabel;
    }

// ------------------------------------------------------- Property Access

    public abstract int getCount();


    /**
     * Returns 0 until populate has stored a width, so any size derived before then is zero.
     */
    protected int getCellWidth() {
        return cellWidth;
    }

    protected Context getContext() {
        return context;
    }

}

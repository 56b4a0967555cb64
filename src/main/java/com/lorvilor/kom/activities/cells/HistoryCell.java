/*
 * A read-only ranking list. Each row shows the rank and name on the left and a formatted score on
 * the right, both taken from a RankedEntry in the given list. Both texts fill the whole row, one
 * aligned left and one right. fitText shrinks them together until they fit side by side. Rows get
 * no highlight and taps do nothing.
 */
package com.lorvilor.kom.activities.cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.ranking.RankedEntry;
import com.lorvilor.kom.locale.NumberFormats;
import com.lorvilor.kom.render.TextMeasurer;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.theme.ThemeColors;

import java.util.List;

public class HistoryCell extends CellAdapter {

    private List items;
    /**
     * The width the two texts must fit into. It is passed in separately from the cell width that
     * populate sets.
     */
    private int width;

    public HistoryCell(Context context, ResultBundle session, List items, int width) {
        super(context, session);
        this.items = items;
        this.width = width;
    }

    protected int getSelectedIndex() {
        return -1;
    }

    /**
     * Adds up the widths that TextMeasurer reports for both strings at their current typeface and
     * size.
     */
    private int measureTextWidth(TextMeasurer tm, TextView textLeft, TextView textRight) {
        return
                tm.measureMaxWidth(textLeft.getText().toString(), textLeft.getTypeface(), textLeft.getTextSize()) +
                        tm.measureMaxWidth(textRight.getText().toString(), textRight.getTypeface(), textRight.getTextSize());
    }

    private void fitText(TextView textLeft, TextView textRight) {
        TextMeasurer tm = new TextMeasurer(this.getContext());
        // Example: width 400 allows 360 px of measured text. Each pass cuts both sizes by 5%, so
        // 40 and 35 become 38 and 33.25, and measuring repeats until the sum is at most 360.
        int fitWidth = (int) (width * 0.90);
        int textWidth = measureTextWidth(tm, textLeft, textRight);

        while (textWidth > fitWidth) {
            textLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textLeft.getTextSize() * 0.95f);
            textRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textRight.getTextSize() * 0.95f);
            textWidth = measureTextWidth(tm, textLeft, textRight);
        }
    }

    protected View createView(RelativeLayout cellContainer, final int pos) {
        // items must hold RankedEntry objects, because the raw List is cast for each row.
        RankedEntry item = (RankedEntry) items.get(pos);

        final TextView textLeft = new TextView(getContext());
        // Example: rank 3 gives "3. " followed by the name.
        textLeft.setText(item.getRank()+"."+" "+item.getName());
        textLeft.setTextColor(ThemeColors.sand());
        textLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getCellWidth() * 0.4f);
        textLeft.setTypeface(FontCache.getInstance().getBold(getContext()));
        textLeft.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        cellContainer.addView(textLeft, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        final TextView textRight = new TextView(getContext());
        textRight.setText(NumberFormats.format(item.getScore()));
        textRight.setTextColor(ThemeColors.sand());
        // The score is 7/8 the size of the name. A cell width of 100 gives 40 px and 35 px before
        // any shrinking.
        textRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textLeft.getTextSize() * 0.875f);
        textRight.setTypeface(FontCache.getInstance().getSans(getContext()));
        textRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        // Fitting runs before the score view is attached, since measuring uses only the text,
        // typeface and size, not the layout.
        fitText(textLeft, textRight);

        cellContainer.addView(textRight, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return cellContainer;
    }

// -------------------------------------------------------------- Interactions

    protected void onItemClicked(int pos) {
    }

// ----------------------------------------------------------- Property Access

    protected boolean isSelectable(int pos) {
        return false;
    }

    public int getCount() {
        return items.size();
    }
}

/*
 * Creates a padded outer layout stretched over an existing view, with a full-size inner layout
 * inside it for callers to fill.
 */
package com.lorvilor.kom.activities;

import android.content.Context;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;

/**
 * Overlay stretched over the view with id upper_part_identifier inside parent. Call attachTo
 * before getInnerLayout, which returns null until then.
 */
public class UpperPartLayout {

    private Context context;
    private RelativeLayout outerLayout;
    private RelativeLayout innerLayout;
    private int panelWidth;

    public UpperPartLayout(Context context, int panelWidth) {
        this.context = context;
        this.panelWidth = panelWidth;
    }

    private void addInnerLayout() {
        innerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        outerLayout.addView(innerLayout, layoutParams);
    }

    public RelativeLayout getInnerLayout() {
        return innerLayout;
    }

    public void attachTo(RelativeLayout parent) {
        outerLayout = new RelativeLayout(context);
        int width = 0;
        int height = 0;
        // The 0×0 size is overridden by the four ALIGN rules, which take the bounds of the
        // upper_part_identifier view; that view must share the same parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.upper_part_identifier);
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.upper_part_identifier);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.upper_part_identifier);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.upper_part_identifier);
        parent.addView(outerLayout, layoutParams);
        // panelWidth 600 gives 26 pixels of side padding and 25 on top, with none at the bottom.
        int m = (int)(panelWidth * 0.044);
        int r2 = (int)(panelWidth * 0.042);
        outerLayout.setPadding(m, r2, m, 0);
        // The inner layout fills the outer one inside its padding, so its content is inset by
        // those margins.
        addInnerLayout();
    }
}

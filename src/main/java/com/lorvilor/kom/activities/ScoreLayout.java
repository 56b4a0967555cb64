/*
 * Builds a padded root layout pinned over the view with id upper_part_identifier and splits it
 * into three bands: an upper strip, a middle row of two equal columns and a lower strip. attachTo
 * creates the root and then adds the parts in a fixed order. The getters return null until that
 * call. The upper and lower strips each take 24.5% of panelHeight, and the middle row fills the
 * space between them.
 */
package com.lorvilor.kom.activities;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;

public class ScoreLayout {

    private Context context;
    private RelativeLayout rootLayout;
    private RelativeLayout upperLayout;
    private LinearLayout middleLayout;
    private RelativeLayout leftColumn;
    private RelativeLayout rightColumn;
    private RelativeLayout lowerLayout;
    private int panelWidth;
    private int panelHeight;
    /**
     * Shared height of the upper and lower strips. addUpperLayout sets it, so addLowerLayout must
     * run after it or it gets 0.
     */
    private int lowerHeight;

    public ScoreLayout(Context context, int panelWidth, int panelHeight) {
        this.context = context;
        this.panelWidth = panelWidth;
        this.panelHeight = panelHeight;
    }

    private void addUpperLayout() {
        upperLayout = new RelativeLayout(context);
        upperLayout.setId(R.id.upper_identifier);
        // For example, panelHeight 400 gives strips 98 pixels tall.
        lowerHeight = (int)(panelHeight * 0.245);
        int height = lowerHeight;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rootLayout.addView(upperLayout, layoutParams);
    }

    private void addMiddleLayout() {
        middleLayout = new LinearLayout(context);
        middleLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The ABOVE rule names the lower strip's id before that strip exists. RelativeLayout
        // resolves sibling ids at layout time, so this works once addLowerLayout has run.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.upper_identifier);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.lower_identifier);
        // panelWidth 600 gives 10 pixels of padding above and below the columns.
        int m = (int)(panelWidth * 0.017);
        middleLayout.setPadding(0, m, 0, m);

        rootLayout.addView(middleLayout, layoutParams);
    }

    private void addLeftColumn() {
        leftColumn = new RelativeLayout(context);
        // Both columns have the same base width and the same weight, so they split the row in
        // half.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        middleLayout.addView(leftColumn, layoutParams);
    }

    private void addRightColumn() {
        rightColumn = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        middleLayout.addView(rightColumn, layoutParams);
    }

    private void addLowerLayout() {
        lowerLayout = new RelativeLayout(context);
        lowerLayout.setId(R.id.lower_identifier);
        int height = lowerHeight;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(lowerLayout, layoutParams);
    }

    public RelativeLayout getUpperLayout() {
        return upperLayout;
    }

    public void attachTo(RelativeLayout parent) {
        rootLayout = new RelativeLayout(context);
        int width = 0;
        int height = 0;
        // The 0×0 size is overridden by the four ALIGN rules, which stretch the root over the
        // upper_part_identifier view; that view must be a child of the same parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.upper_part_identifier);
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.upper_part_identifier);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.upper_part_identifier);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.upper_part_identifier);
        parent.addView(rootLayout, layoutParams);
        // panelWidth 600 gives 25 pixels on each side and 22 on top, with no padding at the
        // bottom.
        int m = (int)(panelWidth * 0.042);
        int r2 = (int)(panelWidth * 0.038);
        rootLayout.setPadding(m, r2, m, 0);

        // The columns are added after the middle row because they go into middleLayout, and the
        // lower strip comes after the upper one because it reads lowerHeight.
        addUpperLayout();
        addMiddleLayout();
        addLeftColumn();
        addRightColumn();
        addLowerLayout();
    }

    public RelativeLayout getLeftColumn() {
        return leftColumn;
    }

    public RelativeLayout getRightColumn() {
        return rightColumn;
    }

    public RelativeLayout getLowerLayout() {
        return lowerLayout;
    }
}

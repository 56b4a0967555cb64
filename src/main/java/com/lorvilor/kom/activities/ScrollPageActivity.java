/*
 * Base for header activities whose body is a vertical list inside a scroll view. createContent
 * builds a padded root and a vertical LinearLayout, puts a header-height spacer first, then lets
 * the subclass fill the list through buildContent and the add and remove helpers. Finally it wraps
 * the list in a ScrollView.
 */
package com.lorvilor.kom.activities;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lorvilor.kom.R;

public abstract class ScrollPageActivity extends HeaderActivity {
    private LinearLayout scrollContent;

    /**
     * Spacer as tall as the header, so the first subclass view starts that far down the scroll
     * content.
     */
    private void addHeaderSpace() {
        View extra = new LinearLayout(this);
        scrollContent.addView(extra, FrameLayout.LayoutParams.MATCH_PARENT, getHeader().getHeaderHeight());
    }

    protected void addHalfHeaderSpace() {
        View extra = new LinearLayout(this);
        scrollContent.addView(extra, FrameLayout.LayoutParams.MATCH_PARENT, (int) (getHeader().getHeaderHeight() * 0.5));
    }

    /**
     * Returns a vertical layout with the medal background that is not yet attached; the caller
     * adds it, for example through addContentLayout.
     */
    protected LinearLayout createListLayout() {
        LinearLayout medalLayout = new LinearLayout(this);
        medalLayout.setOrientation(LinearLayout.VERTICAL);
        medalLayout.setBackgroundResource(R.drawable.medal_background);
        return medalLayout;
    }

    /**
     * Called from createContent once scrollContent exists and the header spacer is added. The add
     * and remove helpers only work from then on.
     */
    protected abstract void buildContent();

    protected void removeContentView(View view) {
        scrollContent.removeView(view);
    }

    /**
     * Each added view spans the full width, and the caller picks its height.
     */
    protected void addContentView(View view, int height) {
        scrollContent.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, height);
    }

    protected void addContentLayout(LinearLayout layout) {
        scrollContent.addView(layout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createContent() {
        RelativeLayout rootLayout = new RelativeLayout(this);
        // Side padding comes from the screen height, not the width: a height of 1280 gives 102
        // pixels on each side.
        int m = (int) (getSession().getHeight() * 0.08);
        rootLayout.setPadding(m, 0, m, 0);

        scrollContent = new LinearLayout(this);
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        addHeaderSpace();
        // Must follow creation of scrollContent and the spacer, so subclass views come after the
        // spacer.
        buildContent();

        ScrollView scroll = new ScrollView(this);
        scroll.setVerticalScrollBarEnabled(false);
        // WRAP_CONTENT lets the list grow taller than the screen, so the ScrollView has something
        // to scroll.
        scroll.addView(scrollContent, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // setOverScrollMode only exists from API level 9, so older devices skip the call.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            scroll.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        }

        rootLayout.addView(scroll, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        return rootLayout;
    }

    @Override
    protected boolean shouldSkipHeader() {
        return true;
    }
}

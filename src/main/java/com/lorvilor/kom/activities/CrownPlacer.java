/*
 * Places a crown image at the top of a container, sized from the screen width and held back when
 * the result would be too large for the screen height. computeScale picks the scale: 0.11 by
 * default, or a smaller value when the crown would pass 98% of the screen height. Every size
 * helper calls computeScale again on each use, so the sizes always agree with each other. When the
 * scale was reduced, addCrown first inserts a blank spacer and hangs the crown below it; otherwise
 * the crown sits on the parent's top edge.
 */
package com.lorvilor.kom.activities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.settings.ResultBundle;

public class CrownPlacer {
    private Context context;
    private ResultBundle screenInfo;
    private RelativeLayout container;

    public CrownPlacer(Context context, ResultBundle screenInfo, RelativeLayout container) {
        this.context = context;
        this.screenInfo = screenInfo;
        this.container = container;
    }

    /**
     * Spacer as tall as half of computeSpacing; it has to be in the container before the crown's
     * BELOW rule can point at its id.
     */
    private void addExtraSpace() {
        int height = (int) (computeSpacing() * 0.5f);
        View extraSpace = new View(context);
        extraSpace.setId(R.id.extra_space_identifier);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        container.addView(extraSpace, layoutParams1);
    }

    // Reduces the scale so that the crown width stays within 98% of the screen height
    private float computeScale() {
        float userScale = 0.11f;
        int newCrownWidth = (int) (getScreenWidth() * userScale * 616 / 108);
        if (newCrownWidth > getScreenHeight() * 0.98f) {
            return getScreenHeight() * 0.98f * 108 / (616 * getScreenWidth());
        }
        return userScale;
    }

    /**
     * Scaled-down content height times how much the scale shrank. Example: width 1280 and height
     * 720 give a scale of about 0.0967 and a total height of about 806, so the spacing is about
     * 111 pixels. At the full 0.11 scale the difference is under 0.001, so the result is 0.
     */
    private int computeSpacing() {
        float actualScale = computeScale();
        float userScale = 0.11f;
        float k = userScale - actualScale;
        if (k < 0.001f) {
            return 0;
        } else {
            return (int) (computeTotalHeight() / actualScale * k);
        }
    }

    private int computeTotalHeight() {
        return computeCrownHeight() + computeDoubleUnit() + computeUnit();
    }

    private int computeCrownHeight() {
        return (int) (computeCrownWidth() * 0.52 * 196 / 324);
    }

    private int computeDoubleUnit() {
        return computeUnit() * 406 / 108;
    }

    private int computeUnit() {
        return (int) (getScreenWidth() * computeScale());
    }

    public void addCrown() {
        ImageView crownView = new ImageView(context);
        crownView.setAdjustViewBounds(true);
        crownView.setId(R.id.crown_identifier);
        crownView.setImageResource(R.drawable.crown);
        crownView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Same value as computeCrownHeight. For width 720 the crown width is 451, which gives a
        // height of 141.
        int crownHeight = (int)(computeCrownWidth() * 0.52 * 196 / 324);
        // Width is taken back from the rounded height at a 324:196 ratio, so 141 gives 233, about
        // half of computeCrownWidth.
        int crownWidth = crownHeight * 324 / 196;
        RelativeLayout.LayoutParams layoutParams = null;
        // addExtraSpace works out the spacing again, so a positive value here also means the
        // spacer has a height above zero.
        if (computeSpacing() > 0) {
            addExtraSpace();
            layoutParams = new RelativeLayout.LayoutParams(crownWidth, crownHeight);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.extra_space_identifier);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(crownWidth, crownHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(crownView, layoutParams);
    }

    protected int computeCrownWidth() {
        return (int) (getScreenWidth() * computeScale() * 616 / 108);
    }

    protected int getScreenHeight() {
        return screenInfo.getHeight();
    }

    protected int getScreenWidth() {
        return screenInfo.getWidth();
    }
}

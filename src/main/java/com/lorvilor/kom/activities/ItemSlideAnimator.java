/*
 * Shows a list of achievements one at a time as banners that slide down from the top of a
 * container and back up again. startSequence stores the list and shows index 0. The slide-out
 * animation reports its end to this class, which then moves to the next index and shows that
 * banner, or calls the SequenceListener after the last one. The list must hold at least one item
 * and only Achievement objects, and the listener must be set before the last banner finishes.
 */
package com.lorvilor.kom.activities;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.lorvilor.kom.achievement.Achievement;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.ui.LayoutSizes;

import java.util.List;

public class ItemSlideAnimator implements Animation.AnimationListener {
    private Context context;
    private ResultBundle screenInfo;
    private RelativeLayout container;
    private List items;
    /**
     * Index of the banner now on screen; only onAnimationEnd moves it forward.
     */
    private int currentIndex;
    private SequenceListener listener;

    public ItemSlideAnimator(Context context, ResultBundle screenInfo, RelativeLayout container) {
        this.context = context;
        this.screenInfo = screenInfo;
        this.container = container;
    }

    // Slides the banner down, holds it for three seconds, then slides it back up
    private Animation createSlideAnimation(int height) {
        // Y values are offsets from the banner's layout position: it starts a full banner height
        // above its slot and stops 4 pixels short of it.
        TranslateAnimation slideIn = new TranslateAnimation(0, 0, -height, -4);
        slideIn.setDuration(1000);
        TranslateAnimation slideOut = new TranslateAnimation(0, 0, -4, -height);
        slideOut.setDuration(1000);
        // The slide-out starts 3000 ms after the set begins and lasts 1000 ms, so each banner's
        // run ends 4000 ms after it starts.
        slideOut.setStartOffset(3000);
        // Only the slide-out half reports to this class, so onAnimationEnd fires once for each
        // banner rather than twice.
        slideOut.setAnimationListener(this);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(slideIn);
        animationSet.addAnimation(slideOut);
        // fillAfter keeps the banner at its final, raised offset instead of snapping back into
        // view.
        animationSet.setFillAfter(true);
        return animationSet;
    }

    private void showCurrentItem() {
        MedalBannerBuilder builder = new MedalBannerBuilder(context);
        Achievement achievement = (Achievement) items.get(currentIndex);
        int height = (int) (LayoutSizes.scale(screenInfo.getHeight(), screenInfo.getWidth()) * 1.6);
        int width = (int) (screenInfo.getHeight() * .95);
        View bannerView = builder.buildBanner(achievement, width, height);
        bannerView.setDrawingCacheEnabled(true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Earlier banners are not removed, so they stay in the container, held at their raised
        // offset by fillAfter.
        container.addView(bannerView, layoutParams);
        bannerView.startAnimation(createSlideAnimation(height));
    }

    public void setListener(SequenceListener listener) {
        this.listener = listener;
    }

    public void startSequence(List items) {
        this.items = items;
        currentIndex = 0;
        showCurrentItem();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        currentIndex++;
        // With three items, ends at indexes 1 and 2 show the next banner, and the end at index 3
        // calls onSequenceEnd.
        if (currentIndex < items.size()) {
            showCurrentItem();
        } else {
            listener.onSequenceEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

/*
 * Fades a set of views between two alpha values with the same eased animation, making a new
 * AlphaAnimation for each view, and tells a listener once every one has ended. Views must be added
 * with addView before start, since start only walks the views already in the list. Each created
 * animation raises startedCount and each end raises endedCount, so completion is signalled when
 * the two counts meet.
 */
package com.lorvilor.kom.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class FadeAnimator implements Animation.AnimationListener {
    private float fromAlpha, toAlpha;
    private long duration;
    private List views;
    private int startedCount, endedCount;
    private FadeCompleteListener listener;
    
    public FadeAnimator(float fromAlpha, float toAlpha, long duration) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.duration = duration;
        this.views = new ArrayList();
    }
    
    private Animation createAnimation() {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setAnimationListener(this);
        // Fill-after keeps each view at toAlpha once the animation ends instead of letting it jump
        // back to its old alpha.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        startedCount++;
        return animation;
    }
    
    public void start() {
        for (Object view : views) {
            View v = (View) view;
            Animation animation = createAnimation();
            v.startAnimation(animation);
        }
    }
    
    public void addView(View v) {
        views.add(v);
    }
    
    public void setListener(FadeCompleteListener listener) {
        this.listener = listener;
    }
    
    // notifies the listener once every started animation has ended
    @Override
    public void onAnimationEnd(Animation animation) {
        endedCount++;
        // With two views startedCount is 2, so the listener fires on the second end; with no views
        // nothing starts and the listener is never called.
        if (endedCount == startedCount && listener != null) {
            listener.onFadeComplete();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationStart(Animation animation) { }
}

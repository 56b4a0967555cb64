/*
 * Callback for when every view animated by a FadeAnimator has finished fading.
 */
package com.lorvilor.kom.animation;

public interface FadeCompleteListener {
    void onFadeComplete();
}

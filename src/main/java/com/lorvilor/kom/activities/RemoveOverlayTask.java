/*
 * Removes the result activity's overlay view from its container, then clears the field so the
 * overlay no longer counts as present.
 */
package com.lorvilor.kom.activities;

class RemoveOverlayTask implements Runnable {
    final ResultActivity activity;

    RemoveOverlayTask(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void run() {
        activity.getContainer().removeView(activity.overlay);
        activity.overlay = null;
    }
}

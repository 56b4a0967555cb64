package com.lorvilor.kom.activities;

import com.lorvilor.kom.R;
import com.lorvilor.kom.util.TextShadows;

class ScoreCountUpTask implements Runnable {
    final ResultActivity activity;

    ScoreCountUpTask(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void run() {
        // Counts the score up over 1.5 seconds, then shows the final state
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - activity.startTime;
        // After 1.5 s, show the final values and the high-score label if earned, set levelChanged,
        // and hand off to finishRunnable after 500 ms. Returning here ends the repost loop.
        if (elapsed > 1500) {
            activity.updateScoreTexts(1.0f);
            if (activity.levelProgress.isNewHighScore()) {
                activity.highScoreLabel.setText(R.string.New_High_Score);
                TextShadows.setLargeShadow(activity.highScoreLabel, activity.getSession());
            }
            if (activity.levelProgress.shouldAnimate()) {
                activity.levelChanged = true;
            } else {
                activity.levelChanged = false;
            }
            activity.timerHandler.postDelayed(activity.finishRunnable, 500);
            return;
        }
        // For example, 750 ms elapsed gives a progress of 0.5.
        float progress = ((float) elapsed) / 1500.0f;
        activity.updateScoreTexts(progress);
        // Reposts itself roughly every 47 ms until the time is up.
        activity.timerHandler.postDelayed(this, 47);
    }
}

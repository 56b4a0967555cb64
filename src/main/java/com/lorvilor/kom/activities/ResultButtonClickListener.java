/*
 * Handles the result screen's button: marks the activity finished and finishes it, then acts on
 * its outcome. REPEAT and TRY_AGAIN both replay the chapter, NEXT_BOOK opens the next book and
 * NEXT starts the next chapter. Any other outcome only closes the screen.
 */
package com.lorvilor.kom.activities;

import android.view.View;

import com.lorvilor.kom.settings.EndAction;

class ResultButtonClickListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultButtonClickListener(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void onClick(View v) {
        activity.markFinished();
        activity.finish();
        if (activity.outcome == EndAction.REPEAT) {
            activity.replayChapter();
            return;
        }
        if (activity.outcome == EndAction.NEXT_BOOK) {
            activity.openNextBook();
            return;
        }
        if (activity.outcome == EndAction.TRY_AGAIN) {
            activity.replayChapter();
            return;
        }
        if (activity.outcome == EndAction.NEXT) {
            activity.startNextChapter();
        }
    }
}

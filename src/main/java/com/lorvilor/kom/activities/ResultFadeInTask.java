package com.lorvilor.kom.activities;

class ResultFadeInTask implements Runnable {
    final ResultActivity activity;

    ResultFadeInTask(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void run() {
        // Passes the levelChanged flag that ScoreCountUpTask sets when counting ends.
        activity.handleResult(activity.levelChanged);
    }
}

/*
 * Ranks players by the total points their LevelTracker reports, leaving out anyone whose total is
 * exactly zero.
 */
package com.lorvilor.kom.ranking;

import android.content.Context;

import com.lorvilor.kom.progress.LevelTracker;

public class TotalScoreRanking extends RankingBuilder {

    public TotalScoreRanking(Context context) {
        super(context);
    }

    @Override
    protected Integer computeScore(LevelTracker levelTracker) {
        int score = levelTracker.getTotalPoints();
        if (score == 0) {
            return null;
        }
        return Integer.valueOf(score);
    }
}

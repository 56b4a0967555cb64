/*
 * Ranks players by the total score recorded for one leaderboard id. A player with no entry for
 * that leaderboard is left out, while one with a zero score is kept.
 */
package com.lorvilor.kom.ranking;

import android.content.Context;

import com.lorvilor.kom.progress.LevelSummary;
import com.lorvilor.kom.progress.LevelTracker;

/**
 * Produce a {@link RankedEntry} list based on the score of a single leaderboard.
 */
public class LeaderboardRanking extends RankingBuilder {

    private int leaderboardId;

    public LeaderboardRanking(Context context, int leaderboardId) {
        super(context);
        this.leaderboardId = leaderboardId;
    }

    @Override
    protected Integer computeScore(LevelTracker tracker) {
        LevelSummary summary = tracker.getEntry(leaderboardId);
        if (summary == null) {
            return null;
        }
        return summary.getTotalScore();
    }
}

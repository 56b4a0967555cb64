/*
 * Lifts book scores below 75000 to exactly 75000 and keeps their stars, until the points gained
 * cover what the player needs for the next level.
 */
package com.lorvilor.kom.planner;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.ChapterProgress;
import com.lorvilor.kom.progress.LevelTracker;

public class ThresholdPlanner extends Planner {

    private int budgetLeft;

    public ThresholdPlanner(Context context, Player currentPlayer) {
        super(context, currentPlayer);
    }

    @Override
    protected void process(Question question, Book book, ChapterProgress chapterProgress) {

        int score = 0;
        int stars = 1;
        if (chapterProgress != null) {

            score = chapterProgress.getScore();
            stars = chapterProgress.getStars();
        }
        int newScore = 0;
        if (score < 75000) {

            newScore = 75000;
        }
        if (newScore > 0) {

            award(newScore, stars);
            // Only the gain is charged: a book at 60000 costs 15000, and one with no progress
            // costs the full 75000. The budget may end below zero.
            budgetLeft -= newScore - score;
        }
    }

    @Override
    protected boolean isDone() {
        return budgetLeft <= 0;
    }

    @Override
    protected void prepare() {

        LevelTracker levelTracker = getLevelTracker();
        if (levelTracker.isMaxLevel()) {

            // At the top level nothing is needed, so run stops before reading any books.
            budgetLeft = 0;
        } else {

            budgetLeft = levelTracker.getNextLevelPoints() - levelTracker.getTotalPoints();
        }
    }
}

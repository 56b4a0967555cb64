package com.lorvilor.kom.planner;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.ChapterProgress;
import com.lorvilor.kom.progress.LevelTracker;

/**
 * Raises each book's score towards 85000 until a point budget runs out. Existing stars are kept,
 * and unplayed books get one star.
 */
public class BudgetPlanner extends Planner {

    private int budgetLeft;

    public BudgetPlanner(Context context, Player currentPlayer) {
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
        // raise the score towards 85000, limited by the remaining budget
        if (score < 85000) {

            int gain = 85000 - score;
            if (gain > budgetLeft) {

                gain = budgetLeft;
            }
            newScore = score + gain;
        }
        // A book already at 85000 or above leaves newScore at 0, so it is neither awarded nor
        // charged. Only the gain over the book's score is charged.
        if (newScore > 0) {

            award(newScore, stars);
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
        // Budget is the points still missing to level 10, less 100. For example, 500000 needed
        // with 120000 held gives 379900. Zero or less makes run stop before any book.
        budgetLeft = levelTracker.getPointsForLevel(10) - levelTracker.getTotalPoints() - 100;
    }
}

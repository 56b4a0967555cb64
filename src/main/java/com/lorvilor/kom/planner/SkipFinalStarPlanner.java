/*
 * Raises every book below 3 stars to 3 stars and keeps its stored score, except book 9 of question
 * type 11, which is skipped.
 */
package com.lorvilor.kom.planner;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.ChapterProgress;

public class SkipFinalStarPlanner extends Planner {

    public SkipFinalStarPlanner(Context context, Player currentPlayer) {
        super(context, currentPlayer);
    }

    @Override
    protected void process(Question question, Book book, ChapterProgress chapterProgress) {

        if (question.getType() == 11 && book.getNumber() == 9) return;

        // A book with no progress gets score 1 and counts as 0 stars, so it is awarded 1 point
        // with 3 stars.
        int score = 1;
        int stars = 0;
        if (chapterProgress != null) {

            score = chapterProgress.getScore();
            stars = chapterProgress.getStars();
        }
        if (stars < 3) {

            award(score, 3);
        }
    }

    @Override
    protected boolean isDone() {
        return false;
    }
}

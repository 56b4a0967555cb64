/*
 * Raises every book below 3 stars to 3 stars and keeps its stored score; books at 3 or more stars
 * are left alone.
 */
package com.lorvilor.kom.planner;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.ChapterProgress;

public class StarPlanner extends Planner {

    public StarPlanner(Context context, Player currentPlayer) {
        super(context, currentPlayer);
    }

    @Override
    protected void process(Question question, Book book, ChapterProgress chapterProgress) {

        // These are the defaults for a book with no progress, so such a book is recorded with
        // score 1 and 3 stars.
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

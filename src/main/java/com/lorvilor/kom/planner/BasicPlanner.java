/*
 * Awards 1 point and 1 star to every book that has no recorded progress, and leaves books that
 * already have progress untouched.
 */
package com.lorvilor.kom.planner;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.ChapterProgress;

public class BasicPlanner extends Planner {

    public BasicPlanner(Context context, Player currentPlayer) {
        super(context, currentPlayer);
    }

    @Override
    protected void process(Question question, Book book, ChapterProgress chapterProgress) {

        if (chapterProgress == null) {

            award(1, 1);
        }
    }

    @Override
    protected boolean isDone() {
        // Never done, so run visits every book of every question.
        return false;
    }
}

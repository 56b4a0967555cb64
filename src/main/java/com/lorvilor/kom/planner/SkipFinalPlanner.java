/*
 * Awards 1 point and 1 star to each book with no progress, except book 9 of question type 11,
 * which is never touched.
 */
package com.lorvilor.kom.planner;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.ChapterProgress;

public class SkipFinalPlanner extends Planner {

    public SkipFinalPlanner(Context context, Player currentPlayer) {
        super(context, currentPlayer);
    }

    @Override
    protected void process(Question question, Book book, ChapterProgress chapterProgress) {

        if (question.getType() == 11 && book.getNumber() == 9) return;
        if (chapterProgress == null) {

            award(1, 1);
        }
    }

    @Override
    protected boolean isDone() {
        // Never done, so every book is visited.
        return false;
    }
}

/*
 * Awards 1 point and 1 star to each book with no progress, skipping book 9 of every question type.
 */
package com.lorvilor.kom.planner;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.ChapterProgress;

public class UnplayedPlanner extends Planner {

    public UnplayedPlanner(Context context, Player currentPlayer) {
        super(context, currentPlayer);
    }

    @Override
    protected void process(Question question, Book book, ChapterProgress chapterProgress) {

        if (chapterProgress != null) return;
        // Book 9 is skipped for every question type, not just one.
        if (book.getNumber() == 9) return;
        award(1, 1);
    }

    @Override
    protected boolean isDone() {
        return false;
    }
}

/*
 * Chooses which follow-up button to offer after a book ends, and carries the string resource used
 * as that button's label.
 */
package com.lorvilor.kom.settings;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.ChapterStatsMap;
import com.lorvilor.kom.database2.Player;

public enum EndAction {

    REPEAT(R.string.Repeat),
    NEXT_BOOK(R.string.Next_book),
    TRY_AGAIN(R.string.Try_again),
    NEXT(R.string.Next);

    private int labelResId;

    private EndAction(int labelResId) {

        this.labelResId = labelResId;
    }

    /**
     * A special book with a special question gives REPEAT. A special book otherwise gives
     * TRY_AGAIN at max stars and NEXT_BOOK below it. For other books, max stars with the next book
     * number locked gives TRY_AGAIN; book 4 with book 5 locked is one such case. Everything else
     * gives NEXT.
     */
    public static EndAction choose(Context context, Player currentPlayer, Question question, Book book, boolean maxStars) {

        if (book.isSpecialNumber() && question.isSpecialType()) {

            return REPEAT;
        }
        if (book.isSpecialNumber()) {

            if (maxStars) {
                return TRY_AGAIN;
            } else {
                return NEXT_BOOK;
            }
        }
        if (maxStars) {
            ChapterStatsMap stats = new ChapterStatsMap(context, (int)currentPlayer.getId(), question.getType());
            if (stats.isLocked(book.getNumber()+1)) {
                return TRY_AGAIN;
            }
        }
        return NEXT;
    }

    public int getLabelResId() {
        return labelResId;
    }
}

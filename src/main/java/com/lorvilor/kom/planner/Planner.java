/*
 * Walks every question and each of its books, hands each one to a subclass along with the player's
 * stored progress for it, and records whatever the subclass awards. run creates the level tracker,
 * lets prepare set up state, opens the reader and recorder, and then loops until isDone turns
 * true. Subclasses override process and isDone, and may use prepare, getLevelTracker and
 * onFinished.
 */
package com.lorvilor.kom.planner;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.ChapterRepository;
import com.lorvilor.kom.repository.CursorDataReader;
import com.lorvilor.kom.repository.DataReader;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.ChapterProgress;
import com.lorvilor.kom.progress.LevelSummary;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.progress.ResultRecorder;

import java.util.List;

public abstract class Planner {

    private Context context;
    private Player currentPlayer;

    private DataReader dataReader;
    private ResultRecorder resultRecorder;
    private LevelTracker levelTracker;

    private Book currentBook;

    public Planner(Context context, Player currentPlayer) {

        this.context = context;
        this.currentPlayer = currentPlayer;
    }

    protected abstract void process(Question question, Book book, ChapterProgress chapterProgress);
    protected abstract boolean isDone();

    protected void prepare() {}

    /**
     * Records against the book currently being passed to process, so this only works inside run's
     * loop, after the recorder exists.
     */
    protected void award(int score, int stars) {
        resultRecorder.recordResult((int)currentPlayer.getId(), currentBook, score, stars);
    }

    public void run() {

        // Created before prepare, because subclasses read it through getLevelTracker there.
        levelTracker = new LevelTracker(context, currentPlayer);
        prepare();
        // Returning here skips opening the reader and also skips onFinished.
        if (isDone()) return;

        dataReader = new CursorDataReader(context);
        resultRecorder = new ResultRecorder(dataReader, context);

        List<Question> questionList = new BookRepository(dataReader).findAll();
        ChapterRepository chapterList = new ChapterRepository(dataReader);
        for (Question question : questionList) {

            List<Book> bookList = chapterList.findByBook(question.getNumber());
            LevelSummary levelSummary = levelTracker.getEntry(question.getType());
            for (Book book : bookList) {

                // Stays null when the level tracker has no summary for the question's type;
                // subclasses treat null as no progress.
                ChapterProgress chapterProgress = null;
                if (levelSummary != null) {

                    chapterProgress = levelSummary.getEntry(book.getNumber());
                }
                currentBook = book;
                process(question, book, chapterProgress);
                // Checked after each book and again after the inner loop, so both loops stop right
                // after the award that finished the plan.
                if (isDone()) break;
            }
            if (isDone()) break;
        }

        dataReader.close();
        onFinished();
    }

    protected LevelTracker getLevelTracker() {
        return levelTracker;
    }

    protected void onFinished() {

    }
}

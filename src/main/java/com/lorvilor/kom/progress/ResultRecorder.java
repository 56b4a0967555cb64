/*
 * Saves one chapter result for a player, keeping the best score and the best stars for each
 * chapter. The chapter's question is looked up by book id. Its type is stored as the book number,
 * the same key that LevelTracker groups rows by and that LevelProgress looks up with.
 */
package com.lorvilor.kom.progress;

import android.content.Context;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.DataReader;
import com.lorvilor.kom.database2.ChapterStats;
import com.lorvilor.kom.database2.ChapterStatsDao;

public class ResultRecorder {

    private DataReader dataSource;
    private Context context;

    public ResultRecorder(DataReader dataSource, Context context) {
        this.dataSource = dataSource;
        this.context = context;
    }

    private void recordEntry(int profileId, int sortOrder, int points) {
    }

    public void recordResult(int profileId, Book chapter, int points, int starsEarned) {
        Question q = new BookRepository(dataSource).findById(chapter.getBookId());

        ChapterStatsDao dao = new ChapterStatsDao(context);
        ChapterStats existingEntry = dao.findChapter(profileId, q.getType(), chapter.getNumber());
        dao.close();

        // No stored row yet: the first result is saved as it is.
        if (existingEntry == null) {
            ChapterStats chapterStats = ChapterStats.createEmpty();
            chapterStats.setBookNumber(q.getType());
            chapterStats.setChapterNumber(chapter.getNumber());
            chapterStats.setNumStars(starsEarned);
            chapterStats.setPlayerId(profileId);
            chapterStats.setScore(points);
            chapterStats.save(context);
            recordEntry(profileId, q.getSortOrder(), points);
        } else {
            // Stars and score are raised independently: a stored 2 stars and 500 points with a new
            // 3 stars and 400 points become 3 stars and 500.
            if (starsEarned > existingEntry.getNumStars()) {
                existingEntry.setNumStars(starsEarned);
            }

            if (points> existingEntry.getScore()) {
                existingEntry.setScore(points);
                recordEntry(profileId, q.getSortOrder(), points);
            }

            existingEntry.save(context);
        }

    }
}

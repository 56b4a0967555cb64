/*
 * Reads ZCHAPTER rows into Book objects through a DataReader that is shared with the book and
 * problem repositories. Each lookup sets table, columns and selection, calls runQuery, which
 * clears them, and drains every row with readAll before anything else queries the reader. findById
 * then loads the chapter's problems with a ProblemRepository on the same reader, which replaces
 * the current query, while findByBook serves BookRepository's chapter loading.
 */
package com.lorvilor.kom.repository;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.BookFilters;

import java.util.ArrayList;
import java.util.List;

public class ChapterRepository {
    private DataReader reader;

    public ChapterRepository(DataReader source) {
        this.reader = source;
    }

    private Book readChapter() {
        Book chapter = new Book();

        chapter.setAllAnswersEqual(reader.getBoolean("ZALLANSWERSEQUAL"));
        chapter.setAllQuestionsEqual(reader.getBoolean("ZALLQUESTIONSEQUAL"));
        chapter.setBookId(reader.getInt("ZBOOK"));
        chapter.setId(reader.getInt("Z_PK"));
        chapter.setName(reader.getString("ZNAME"));
        chapter.setNumber(reader.getInt("ZNUMBER"));
        chapter.setNumQuestions(reader.getInt("ZNUMQUESTIONS"));
        chapter.setProblemsInRandomOrder(reader.getBoolean("ZPROBLEMSINRANDOMORDER"));

        return chapter;
    }

    private List readAll() {
        List result = new ArrayList();

        while (reader.hasNext()) {
            reader.moveNext();
            result.add(readChapter());
        }

        return result;
    }

    private List loadProblems(int chapterId) {
        ProblemRepository problemRepository = new ProblemRepository(reader);
        return problemRepository.findByChapter(chapterId);
    }

    public Book findById(int id) {
        reader.setTable("ZCHAPTER");
        reader.setColumns(BookFilters.columns);
        reader.setSelection(BookFilters.pkClause(id));
        reader.runQuery();

        // readAll must finish before loadProblems, since the problem query replaces the cursor;
        // get(0) throws IndexOutOfBoundsException when no row has the id.
        Book chapter = (Book) readAll().get(0);

        loadProblems(chapter);

        return chapter;
    }

    /**
     * Returns the first matching row without loading its problems; with no match get(0) throws.
     */
    public Book findByBookAndNumber(int bookNumber, int chapterNumber) {
        reader.setTable("ZCHAPTER");
        reader.setColumns(BookFilters.columns);
        reader.setSelection(BookFilters.bookNumberClause(bookNumber, chapterNumber));
        reader.runQuery();

        return (Book) readAll().get(0);
    }

    public void loadProblems(Book chapter) {
        chapter.setChapters(loadProblems(chapter.getId()));
    }

    public List findByBook(int bookNumber) {
        reader.setTable("ZCHAPTER");
        reader.setColumns(BookFilters.columns);
        reader.setSelection(BookFilters.bookClause(bookNumber));
        reader.runQuery();

        return readAll();
    }

}

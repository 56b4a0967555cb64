package com.lorvilor.kom.repository;

import com.lorvilor.kom.cursor.PkFilters;
import com.lorvilor.kom.cursor.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads ZBOOK rows into Question objects. The reader is shared with the chapter and problem
 * repositories, so each query sets its filters anew before runQuery.
 */
public class BookRepository {
    private DataReader reader;

    public BookRepository(DataReader source) {
        this.reader = source;
    }

    private Question readBook() {
        Question book = new Question();

        book.setNumber(reader.getInt("Z_PK"));
        book.setSortOrder(reader.getInt("ZIDENTIFIER"));
        book.setKey(reader.getString("ZNAME"));
        book.setType(reader.getInt("ZNUMBER"));

        return book;
    }

    private List readChapters(Question question) {
        // The chapter query reuses the same reader and replaces the current cursor. Call this only
        // after the book rows are fully read.
        ChapterRepository chapterRepository = new ChapterRepository(reader);

        return chapterRepository.findByBook(question.getNumber());
    }

    private List readAll() {
        List result = new ArrayList();

        // moveNext comes before each read because the cursor starts out pending on its first row.
        while (reader.hasNext()) {
            reader.moveNext();
            result.add(readBook());
        }

        return result;
    }

    public Question findById(int id) {
        reader.setTable("ZBOOK");
        reader.setColumns(PkFilters.columns);
        reader.setSelection(PkFilters.pkClause(id));
        reader.runQuery();

        // Throws IndexOutOfBoundsException when no book has this id.
        Question book = (Question) readAll().get(0);

        loadChapters(book);

        return book;
    }

    public Question loadChapters(Question book) {
        book.setAnswers(readChapters(book));
        return book;
    }

    public List findAll() {
        reader.setTable("ZBOOK");
        reader.setColumns(PkFilters.columns);
        // No selection is set here. runQuery cleared the previous one, so every book row is read.
        reader.runQuery();

        return readAll();
    }

    public Question findByIdentifier(int sortIdentifier) {
        reader.setTable("ZBOOK");
        reader.setColumns(PkFilters.columns);
        reader.setSelection(PkFilters.numberClause(sortIdentifier));
        reader.runQuery();

        // Throws IndexOutOfBoundsException when no book has this identifier. Chapters are not
        // loaded here.
        return (Question) readAll().get(0);
    }

}

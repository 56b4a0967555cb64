/*
 * Holds one book's data: ids, number, name, question count, three boolean flags and an untyped
 * chapters list. The values are set and read through accessors that do no checks. isSpecialNumber
 * is the only method that computes anything.
 */
package com.lorvilor.kom.cursor;

import java.util.List;

public class Book extends BaseModel {
    private int id;
    private int number;
    private String name;
    private int bookId;
    private int numQuestions;
    /**
     * Raw List with no element type, so callers cast what they take out; getChapters hands back
     * this same reference.
     */
    private List chapters;
    private boolean problemsInRandomOrder;
    private boolean allAnswersEqual;
    private boolean allQuestionsEqual;
    
    

    public List getChapters() {
        return chapters;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChapters(List chapters) {
        this.chapters = chapters;
    }

    public void setAllAnswersEqual(boolean allAnswersEqual) {
        this.allAnswersEqual = allAnswersEqual;
    }

    public int getId() {
        return id;
    }

    public void setAllQuestionsEqual(boolean allQuestionsEqual) {
        this.allQuestionsEqual = allQuestionsEqual;
    }

    public void setNumQuestions(int numQuestions) {
        this.numQuestions = numQuestions;
    }

    public boolean isAllAnswersEqual() {
        return allAnswersEqual;
    }

    public void setProblemsInRandomOrder(boolean problemsInRandomOrder) {
        this.problemsInRandomOrder = problemsInRandomOrder;
    }

    /**
     * Stores the argument as the book number that isSpecialNumber tests.
     */
    public void setNumber(int i) {
        this.number = i;
    }

    public boolean isAllQuestionsEqual() {
        return allQuestionsEqual;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getNumQuestions() {
        return numQuestions;
    }

    public int getNumber() {
        return number;
    }

    public boolean isProblemsInRandomOrder() {
        return problemsInRandomOrder;
    }

    public int getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }
    
    /**
     * Reads through getNumber, so a book numbered 9 gives true and one numbered 10 gives false.
     */
    public boolean isSpecialNumber() {
        return getNumber() == 9;
    }

}

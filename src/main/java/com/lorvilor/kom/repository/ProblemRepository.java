/*
 * Loads the problem tree of one chapter: findByChapter selects the chapter's problems through the
 * Z_2PROBLEMS link table, then loadChildren asks each problem flagged with children for its own
 * children through Z_3CHILDREN and attaches them, recursing through deeper levels. Every query
 * goes through the shared reader as a raw SQL statement.
 */
package com.lorvilor.kom.repository;

import com.lorvilor.kom.cursor.Group;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProblemRepository {
    private DataReader reader;

    public ProblemRepository(DataReader reader) {
        this.reader = reader;
    }

    private Group readProblem() {
        Group problem = new Group();
        problem.setHasChildren(reader.getBoolean("ZHASCHILDREN"));
        problem.setId(reader.getInt("Z_PK"));
        problem.setTitle(reader.getString("ZNAME"));
        return problem;
    }

    /**
     * Goes depth first through every problem that has children. Nesting depth sets the recursion
     * depth.
     */
    private List loadChildren(List problems) {
        for (Iterator iterator = problems.iterator(); iterator.hasNext(); ) {
            Group problem = (Group) iterator.next();

            // Only problems flagged in ZHASCHILDREN are queried for children.
            if (problem.hasChildren()) {
                // Children pass through this same method, so grandchildren are attached too;
                // setEntries is not called for problems without the flag.
                problem.setEntries(loadChildren(findChildren(problem.getId())));
            }
        }

        return problems;
    }

    private List readAll() {
        List result = new ArrayList();

        while (reader.hasNext()) {
            reader.moveNext();
            result.add(readProblem());
        }

        return result;
    }

    // problems linked as children of the problem with the given id
    private List findChildren(int parentId) {
        String query = "SELECT Z_PK, ZHASCHILDREN, ZNAME FROM ZPROBLEM WHERE Z_PK IN (SELECT Z_3CHILDREN FROM Z_3CHILDREN WHERE Z_3PARENTS = "
                + parentId + ")";

        reader.setRawQuery(query);
        reader.runQuery();

        return readAll();
    }

    public List findByChapter(int chapterId) {
        String query = "SELECT Z_PK, ZHASCHILDREN, ZNAME FROM ZPROBLEM WHERE Z_PK IN (SELECT Z_3PROBLEMS FROM Z_2PROBLEMS WHERE Z_2CHAPTERS = "
                + chapterId + ")";

        reader.setRawQuery(query);
        reader.runQuery();

        // readAll drains every chapter row before loadChildren starts child queries that replace
        // the reader's cursor.
        return loadChildren(readAll());
    }
}

package com.lorvilor.kom.repository;

import com.lorvilor.kom.cursor.Group;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads ZPROBLEM rows into Group objects, loading nested children through raw queries.
 */
public class ProblemRepository {
    private DataReader reader;

    public ProblemRepository(DataReader reader) {
        this.reader = reader;
    }

    private Group readProblem() {
        Group problem = new Group();
        problem.setActive(reader.getBoolean("ZHASCHILDREN"));
        problem.setId(reader.getInt("Z_PK"));
        problem.setTitle(reader.getString("ZNAME"));
        return problem;
    }

    /**
     * Goes depth first through every active problem. Nesting depth sets the recursion depth.
     */
    private List loadChildren(List problems) {
        for (Iterator iterator = problems.iterator(); iterator.hasNext(); ) {
            Group problem = (Group) iterator.next();

            // ZHASCHILDREN is stored as active, and only those problems are queried for children.
            if (problem.isActive()) {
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
    private List findChildren(int childId) {
        // The int id is joined into the SQL text, so only digits and a sign can appear.
        String query = "SELECT Z_PK, ZHASCHILDREN, ZNAME FROM ZPROBLEM WHERE Z_PK IN (SELECT Z_3CHILDREN FROM Z_3CHILDREN WHERE Z_3PARENTS = "
                + childId + ")";

        reader.setGroupBy(query);
        reader.reset();

        return readAll();
    }

    public List findByChapter(int chapterId) {
        String query = "SELECT Z_PK, ZHASCHILDREN, ZNAME FROM ZPROBLEM WHERE Z_PK IN (SELECT Z_3PROBLEMS FROM Z_2PROBLEMS WHERE Z_2CHAPTERS = "
                + chapterId + ")";

        reader.setGroupBy(query);
        reader.reset();

        // All top-level rows are read before any child query runs, because each child query
        // replaces the reader's cursor.
        return loadChildren(readAll());
    }
}

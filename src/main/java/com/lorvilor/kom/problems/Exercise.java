package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Statement;

/**
 * One generated problem with its question, options and identity hash.
 */
public class Exercise {

    private String name;
    private Statement question;
    private Displayable[] options;
    private int index;
    protected int hashValue;

    public Exercise(String name, Statement question, Displayable[] options, int index, int hashValue) {
        this.name = name;
        this.question = question;
        // The array is stored and returned as is, so changes made through getOptions show in the
        // exercise.
        this.options = options;
        this.index = index;
        this.hashValue = hashValue;

    }


    public String getName() {
        return name;
    }

    public Statement getQuestion() {
        return question;
    }

    public Displayable[] getOptions() {
        return options;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Equality depends only on hashValue. Exercises with the same hash are equal even if their
     * names or options differ.
     */
    @Override
    public boolean equals(Object that) {
        boolean result = false;

        if (this == that) {
            result = true;
        } else if (!(that instanceof Exercise)) {
            result = false;
        } else {
            Exercise other = (Exercise) that;

            if (this.hashCode() != other.hashCode()) {
                result = false;
            } else {
                result = true;
            }

        }

        return result;
    }

    /**
     * Matches equals, which also compares only hashValue.
     */
    @Override
    public int hashCode() {
        return hashValue;
    }
}

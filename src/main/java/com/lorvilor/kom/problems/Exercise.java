package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Statement;

/**
 * One generated problem with its statement, steps and identity hash.
 */
public class Exercise {

    private String name;
    private Statement type;
    private Displayable[] steps;
    private int index;
    protected int hashValue;

    public Exercise(String name, Statement type, Displayable[] steps, int index, int hashValue) {
        this.name = name;
        this.type = type;
        // The array is stored and returned as is, so changes made through getSteps show in the
        // exercise.
        this.steps = steps;
        this.index = index;
        this.hashValue = hashValue;

    }


    public String getName() {
        return name;
    }

    public Statement getType() {
        return type;
    }

    public Displayable[] getSteps() {
        return steps;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Equality depends only on hashValue. Exercises with the same hash are equal even if their
     * names or steps differ.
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

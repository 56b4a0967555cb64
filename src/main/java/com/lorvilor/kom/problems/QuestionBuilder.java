package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Statement;

/**
 * Assembles an Exercise. Steps hold four slots, and index marks the one setStep writes to.
 */
public class QuestionBuilder {
    private String text;
    private Statement origin;
    private Displayable[] steps;
    private int index;
    private boolean hashSet;
    private int hash;

    public Exercise build() {
        // Zero is a valid hash, so a separate flag records whether setHash was ever called.
        if (!hashSet) {
            throw new RuntimeException("Hash value not set for " + text);
        }
        Exercise result = new Exercise(text, origin, steps, index, hash);

        return result;
    }

    public QuestionBuilder setIndex(int value) {
        this.index = value;
        return this;
    }

    public QuestionBuilder setStep(Displayable value) {
      	// The first setStep or fillSteps call on an empty builder allocates four slots and resets
      	// index to 3. A setIndex call made before this is overwritten, so set the index
      	// afterwards.
      	if (steps == null) {
            steps = new Displayable[4];
            index = 3;
      	}

      	steps[index] = value;
      	return this;
    }

    public QuestionBuilder setOrigin(Statement value) {
      	this.origin = value;
        return this;
    }

    public QuestionBuilder setText(String value) {
      	this.text = value;
      	return this;
    }

    /**
     * Replaces the array without changing index, so index must still fit inside the new array.
     */
    public QuestionBuilder setSteps(Displayable[] value) {
      	this.steps = value;
      	return this;
    }
    
    public QuestionBuilder setHash(int value) {
      	this.hash = value;
        this.hashSet = true;
      	return this;
    }

    /**
     * Copies only the first three values, which fill slots 0 to 2 and leave slot 3 for setStep.
     * values must hold at least three entries.
     */
    public QuestionBuilder fillSteps(Displayable[] values) {
        if (steps == null) {
            steps = new Displayable[4];
            index = 3;
      	}

      	for (int i = 0; i < 3; i++) {
            steps[i] = values[i];
      	}
      	return this;
    }
}

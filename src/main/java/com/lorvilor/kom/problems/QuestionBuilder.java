package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Statement;

/**
 * Assembles an Exercise. Options hold four slots, and index marks the one setAnswer writes to.
 */
public class QuestionBuilder {
    private String name;
    private Statement question;
    private Displayable[] options;
    private int index;
    private boolean hashSet;
    private int hash;

    public Exercise build() {
        // Zero is a valid hash, so a separate flag records whether setHash was ever called.
        if (!hashSet) {
            throw new RuntimeException("Hash value not set for " + name);
        }
        Exercise result = new Exercise(name, question, options, index, hash);

        return result;
    }

    public QuestionBuilder setIndex(int value) {
        this.index = value;
        return this;
    }

    public QuestionBuilder setAnswer(Displayable value) {
      	// The first setAnswer or fillOptions call on an empty builder allocates four slots and
      	// resets index to 3. A setIndex call made before this is overwritten, so set the index
      	// afterwards.
      	if (options == null) {
            options = new Displayable[4];
            index = 3;
      	}

      	options[index] = value;
      	return this;
    }

    public QuestionBuilder setQuestion(Statement value) {
      	this.question = value;
        return this;
    }

    public QuestionBuilder setName(String value) {
      	this.name = value;
      	return this;
    }

    /**
     * Replaces the array without changing index, so index must still fit inside the new array.
     */
    public QuestionBuilder setOptions(Displayable[] value) {
      	this.options = value;
      	return this;
    }
    
    public QuestionBuilder setHash(int value) {
      	this.hash = value;
        this.hashSet = true;
      	return this;
    }

    /**
     * Copies only the first three values, which fill slots 0 to 2 and leave slot 3 for setAnswer.
     * values must hold at least three entries.
     */
    public QuestionBuilder fillOptions(Displayable[] values) {
        if (options == null) {
            options = new Displayable[4];
            index = 3;
      	}

      	for (int i = 0; i < 3; i++) {
            options[i] = values[i];
      	}
      	return this;
    }
}

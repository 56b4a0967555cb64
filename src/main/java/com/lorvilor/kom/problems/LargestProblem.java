package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Expression;

import java.util.Collections;
import java.util.List;

/**
 * Shows the largest of the expressions as the answer. checkIndexSet must return at least four
 * comparable expressions.
 */
public abstract class LargestProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        List<Expression> expressions = Expression.toList(checkIndexSet());
        Collections.sort(expressions);

        // Despite its name, this holds the largest expression. The next three are the smallest of
        // those that remain.
        Expression average = expressions.remove(expressions.size() -1);
      	addStep(average);

        Expression[] others = new Expression[3];

      	for (int i = 0; i < 3; i++) {
            others[i] = expressions.get(i);
      	}

      	addStepArray(others);
      	addIntValue(R.string.Largestq);
        recordHash(average.toString().hashCode());
    }

    protected abstract Expression[] checkIndexSet();
}

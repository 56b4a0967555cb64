package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Expression;

import java.util.Collections;
import java.util.List;

/**
 * Shows the largest of the expressions as the answer. createExpressions must return at least four
 * comparable expressions.
 */
public abstract class LargestProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        List<Expression> expressions = Expression.toList(createExpressions());
        Collections.sort(expressions);

        // The largest expression is the answer. The next three are the smallest of
        // those that remain.
        Expression largest = expressions.remove(expressions.size() -1);
      	addAnswer(largest);

        Expression[] others = new Expression[3];

      	for (int i = 0; i < 3; i++) {
            others[i] = expressions.get(i);
      	}

      	addOptionArray(others);
      	addIntValue(R.string.Largestq);
        recordHash(largest.toString().hashCode());
    }

    protected abstract Expression[] createExpressions();
}

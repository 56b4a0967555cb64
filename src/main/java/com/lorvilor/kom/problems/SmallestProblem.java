package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Expression;

import java.util.Collections;
import java.util.List;

/**
 * Shows the smallest of the expressions as the answer. createExpressions must return at least four
 * expressions, and they must be mutually comparable.
 */
public abstract class SmallestProblem extends AbstractGenerator {
    @Override
    protected void generate() {
        List<Expression> expressions = Expression.toList(createExpressions());
        Collections.sort(expressions);

        // After the smallest is removed, only the next three smallest are used as the other
        // choices; any further expressions are dropped.
        Expression smallest = expressions.remove(0);
        addAnswer(smallest);

        Expression[] others = new Expression[3];

	  	for (int i = 0; i < 3; i++) {
            others[i] = expressions.get(i);
	  	}

      	addOptionArray(others);
      	addIntValue(R.string.Smallestq);
        // The hash is taken from the answer's text, so answers that display the same text get the
        // same hash.
        recordHash(smallest.toString().hashCode());
    }

    protected abstract Expression[] createExpressions();
}

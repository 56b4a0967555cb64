/*
 * Lets a subclass build an expression, then shows it with its value as the answer and asks
 * pickWrongValues for distractors derived from that value.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;

public abstract class SequenceProblem extends AbstractGenerator {
    @Override
    public void generate() {
        Expression expression = createExpression();
        long expressionValue = expression.getValue();

        addProblem(expression);
        addLongValue(expressionValue);
        
        long[] wrongValues = pickWrongValues(expressionValue);
      	addNumbers(wrongValues);
    }

    public abstract long[] pickWrongValues(long value);
    
    public abstract Expression createExpression();
}

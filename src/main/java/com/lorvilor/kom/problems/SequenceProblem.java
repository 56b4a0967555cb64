package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Statement;

public abstract class SequenceProblem extends AbstractGenerator {
    @Override
    public void generate() {
        Expression expression = checkIndexSet();
        long expressionValue = expression.getValue();

        addProblem((Statement)expression);
        addLongValue(expressionValue);
        
        long[] stepValues = splitSteps(expressionValue);
      	addNumbers(stepValues);
    }

    public abstract long[] splitSteps(long value);
    
    public abstract Expression checkIndexSet();
}

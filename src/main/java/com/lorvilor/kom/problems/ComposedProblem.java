package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Statement;

/**
 * Every base expression must also be a Statement, because it is cast to one when it is added as
 * the problem.
 */
public abstract class ComposedProblem extends AbstractGenerator {
    protected abstract Expression transform(Expression base);
    
    @Override
    protected void generate() {
        Expression base = checkIndexSet();
        Expression result = transform(base);
        addProblem((Statement)base);
        addStep(result);
        addStepArray(parts(base));
    }

    protected abstract Expression checkIndexSet();
    protected abstract Expression[] parts(Expression base);
}

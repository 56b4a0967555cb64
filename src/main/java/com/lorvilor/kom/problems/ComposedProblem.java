package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;

/**
 * The base expression is the problem, transform gives the answer and parts the other choices.
 */
public abstract class ComposedProblem extends AbstractGenerator {
    protected abstract Expression transform(Expression base);
    
    @Override
    protected void generate() {
        Expression base = createBase();
        Expression result = transform(base);
        addProblem(base);
        addAnswer(result);
        addOptionArray(parts(base));
    }

    protected abstract Expression createBase();
    protected abstract Expression[] parts(Expression base);
}

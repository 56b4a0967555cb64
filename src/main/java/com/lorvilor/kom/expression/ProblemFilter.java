/*
 * Predicate deciding whether a generated Expression may be used.
 */
package com.lorvilor.kom.expression;

public interface ProblemFilter {
    public boolean accept(Expression expression);
}

/*
 * Abstract problem source holding the Operation it works with; subclasses produce one Term per
 * generateTerm call, and setOperation returns this for chaining.
 */
package com.lorvilor.kom.expression;

public abstract class ProblemBase {
    private Operation operation;

    public ProblemBase() {}

    public ProblemBase(Operation operation) {
        this.operation = operation;
    }

    public ProblemBase setOperation(Operation operation) {
        this.operation = operation;
        return this;
    }

    public abstract Term generateTerm();

    public Operation getOperation() {
        return operation;
    }
}

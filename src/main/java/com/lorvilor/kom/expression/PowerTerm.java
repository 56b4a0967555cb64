/*
 * Holds one operand plus a squared or square-root operation, and passes the result to Term.
 * toString prints SQUARED as the operand times itself, e.g. 4, the multiplication symbol and 4,
 * separated by spaces. It prints SQUARE_ROOT as 'sqrt( 16 )' and throws for any other operation.
 */
package com.lorvilor.kom.expression;

/**
 * A term that represents sqrt and power.
 */
public class PowerTerm extends Term {
    private long value;

    public PowerTerm(long value, Operation operation, long result) {
        super(result, operation);
        this.value = value;
    }

    public long getOperand() {
        return value;
    }

    @Override
    public String toString() {
        if (getOperation() == Operation.SQUARED) {
            return value + " " + Operation.MULTIPLICATION.getSymbol() + " " + value;
        } else if (getOperation() == Operation.SQUARE_ROOT) {
            return "sqrt( " + value + " )";
        } else {
            throw new RuntimeException("Internal error");
        }
    }

}

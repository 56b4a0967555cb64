package com.lorvilor.kom.expression;

import android.content.Context;

/**
 * Base of the expression tree. The arithmetic helpers build nodes with the default builder
 * settings, which hide the multiplication sign and keep brackets.
 */
public abstract class Expression2 implements Statement {

    public Expression2 minus(String symbol) {
        return minus(new StringLiteral(symbol));
    }

    /**
     * The receiver becomes the left operand, so a.minus(b).plus(c) nests as (a − b) + c.
     */
    public Expression2 minus(Expression2 right) {
        return new ExpressionBuilder().setLeft(this).setOperation(Operation.SUBTRACTION).setRight(right).build();
    }

    public Expression2 dividedBy(Expression2 right) {
        return new ExpressionBuilder().setLeft(this).setOperation(Operation.DIVISION).setRight(right).build();
    }

    public Expression2 times(Expression2 right) {
        return new ExpressionBuilder().setLeft(this).setOperation(Operation.MULTIPLICATION).setRight(right).build();
    }

    public Expression2 times(String symbol) {
        return times(new StringLiteral(symbol));
    }

    public Expression2 plus(String symbol) {
        return plus(new StringLiteral(symbol));
    }

    public Expression2 plus(Expression2 right) {
        return new ExpressionBuilder().setLeft(this).setOperation(Operation.ADDITION).setRight(right).build();
    }

    public Expression2 plus(long right) {
        return plus(new NumberLiteral(right));
    }

    /**
     * Leaves never need brackets; BinaryExpression overrides this.
     */
    public String toOperandString() {
        return toString();
    }

    public String toTextOperand(Context context) {
        return toText(context);
    }

    public static Expression2 of(long value) {
        return new NumberLiteral(value);
    }

    public static Expression2 ofVariable(String symbol) {
        return new StringLiteral(symbol);
    }
}

/*
 * Gives every expression node fluent arithmetic helpers that combine the receiver and an operand
 * into a new node through ExpressionBuilder, plus factories for number and symbol leaves. The
 * String and long overloads first wrap the argument in a StringLiteral or a NumberLiteral. Each
 * helper returns the node the builder makes and leaves the receiver as it was, so chained calls
 * build the tree from the left.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

/**
 * Base of the expression tree. The arithmetic helpers build nodes with the default builder
 * settings, which hide the multiplication sign and keep brackets.
 */
public abstract class ExpressionNode implements Statement {

    /**
     * Symbol strings become StringLiteral leaves, so x.minus("y") builds the same shape as
     * x.minus(ExpressionNode.ofVariable("y")).
     */
    public ExpressionNode minus(String symbol) {
        return minus(new StringLiteral(symbol));
    }

    /**
     * The receiver becomes the left operand, so a.minus(b).plus(c) nests as (a − b) + c.
     */
    public ExpressionNode minus(ExpressionNode right) {
        return new ExpressionBuilder().setLeft(this).setOperation(Operation.SUBTRACTION).setRight(right).build();
    }

    public ExpressionNode dividedBy(ExpressionNode right) {
        return new ExpressionBuilder().setLeft(this).setOperation(Operation.DIVISION).setRight(right).build();
    }

    public ExpressionNode times(ExpressionNode right) {
        return new ExpressionBuilder().setLeft(this).setOperation(Operation.MULTIPLICATION).setRight(right).build();
    }

    public ExpressionNode times(String symbol) {
        return times(new StringLiteral(symbol));
    }

    public ExpressionNode plus(String symbol) {
        return plus(new StringLiteral(symbol));
    }

    public ExpressionNode plus(ExpressionNode right) {
        return new ExpressionBuilder().setLeft(this).setOperation(Operation.ADDITION).setRight(right).build();
    }

    /**
     * Example: ExpressionNode.of(2).plus(3) builds an addition with NumberLiteral 2 on the left
     * and NumberLiteral 3 on the right.
     */
    public ExpressionNode plus(long right) {
        return plus(new NumberLiteral(right));
    }

    /**
     * Leaves never need brackets; BinaryExpression overrides this.
     */
    public String toOperandString() {
        return toString();
    }

    /**
     * Context-based counterpart of toOperandString; leaves return their plain toText.
     */
    public String toTextOperand(Context context) {
        return toText(context);
    }

    public static ExpressionNode of(long value) {
        return new NumberLiteral(value);
    }

    public static ExpressionNode ofVariable(String symbol) {
        return new StringLiteral(symbol);
    }
}

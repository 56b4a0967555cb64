/*
 * Holds one or two Operands in one of three shapes, chosen by the constructor: a lone operand, an
 * equation 'a = b', or 'a op b'. toString and toText test single before equation, so the operator
 * is read only in the third shape. toText differs only in taking the operator's symbol text from a
 * Context.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

/**
 * Represents a single operand, an equation, or two operands joined by an operator.
 */
public class Formula implements Statement {

    private boolean single;
    private Operand first;
    private boolean equation;
    private Operand second;
    private Operation operator;

    /**
     * Two operands without an operator make an equation; operator stays null.
     */
    public Formula(Operand first, Operand second) {
        this.first = first;
        this.second = second;
        equation = true;
    }

    public Formula(Operand singular) {
        this.first = singular;
        single = true;
    }

    public Formula(Operand first, Operand second, Operation operator) {
        this.first = first;
        this.second = second;
        this.operator = operator;
        single = false;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    public Operand getFirst() {
        return first;
    }

    public Operand getSecond() {
        return second;
    }

    public Operation getOperator() {
        return operator;
    }

    public boolean isSingle() {
        return single;
    }

    public boolean isEquation() {
        return equation;
    }

    @Override
    public String toString() {
        if (single) {
            return first.toString();
        } else if (equation) {
            return first.toString() + " = " + second.toString();
        } else {
            // Operands and the symbol are joined with no spaces, unlike the ' = ' of the equation
            // form.
            return first.toString() + operator.getSymbol() + second.toString();
        }
    }

    @Override
    public String toText(Context context) {
        if (single) {
            // In every branch the operands render with toString; only the operator uses the
            // Context.
            return first.toString();
        } else if (equation) {
            return first.toString() + " = " + second.toString();
        } else {
            return first.toString() + operator.getSymbolText(context) + second.toString();
        }
    }
}

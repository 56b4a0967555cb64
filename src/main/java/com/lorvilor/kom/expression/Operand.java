/*
 * A tagged value used as one side of a Formula. Each static factory creates an empty instance and
 * sets exactly one payload field with its matching has... flag, so the is... queries tell callers
 * which getter is meaningful. The negated and inverted flags are set only by the two fraction
 * factories and are stored alongside the fraction, not applied to it. toString checks number,
 * fraction, variable and text in that order.
 */
package com.lorvilor.kom.expression;

/**
 * A {@link Formula} is composed of Operands.
 */
public class Operand {

    private String text;
    private Fraction fraction;
    private long number;
    private Power variable;
    private boolean hasFraction;
    private boolean hasText;
    private boolean hasNumber;
    private boolean hasVariable;
    private boolean inverted;
    private boolean negated;

    /**
     * Private so that every instance comes from a factory and has one kind flag set; otherwise
     * toString would throw.
     */
    private Operand() {
    }

    /**
     * @return an operand that holds a number.
     */
    public static Operand ofNumber(long value) {
        Operand operand = new Operand();
        operand.number = value;
        operand.hasNumber = true;
        return operand;
    }

    /**
     * @return an operand that wraps a fraction.
     */
    public static Operand ofFraction(Fraction fraction) {
        Operand operand = new Operand();
        operand.fraction = fraction;
        operand.hasFraction = true;
        return operand;
    }

    /**
     * @return an operand that wraps a variable.
     */
    public static Operand ofVariable(Power variable) {
        Operand operand = new Operand();
        operand.variable = variable;
        operand.hasVariable = true;
        return operand;
    }

    /**
     * @return an operand that wraps a piece of text.
     */
    public static Operand ofText(String text) {
        Operand operand = new Operand();
        operand.text = text;
        operand.hasText = true;
        return operand;
    }

    /**
     * @return an operand wrapping a fraction, flagged as negated.
     */
    public static Operand ofNegatedFraction(Fraction fraction) {
        Operand op = ofFraction(fraction);
        op.negated = true;
        return op;
    }

    /**
     * @return an operand wrapping a fraction, flagged as inverted.
     */
    public static Operand ofInvertedFraction(Fraction fraction) {
        Operand op = ofFraction(fraction);
        op.inverted = true;
        return op;
    }

    /**
     * A getter for a kind that is not set returns the field default: 0 for the number, null for
     * the others. Check the is... flag first.
     */
    public long getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public Power getVariable() {
        return variable;
    }

    public Fraction getFraction() {
        return fraction;
    }

    public boolean isNumber() {
        return hasNumber;
    }

    public boolean isText() {
        return hasText;
    }

    public boolean isFraction() {
        return hasFraction;
    }

    public boolean isVariable() {
        return hasVariable;
    }

    public boolean isNegated() {
        return negated;
    }

    public boolean isInverted() {
        return inverted;
    }

    @Override
    public String toString() {
        if (hasNumber) {
            // A number prints with Long.toString, not NumberFormatter, e.g. 1000 prints as '1000'.
            // The negated and inverted flags never change the output.
            return Long.toString(number);
        } else if (hasFraction) {
            return fraction.toString();
        } else if (hasVariable) {
            return variable.toString();
        } else if (hasText) {
            return text;
        } else {
            throw new RuntimeException("Internal error");
        }
    }
}

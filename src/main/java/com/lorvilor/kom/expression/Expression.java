/*
 * Models a two-operand arithmetic problem in which the first value, second value, operator or
 * result can be masked with a question mark. It renders the problem as a plain string, or through
 * a Context as text with the operator's symbol text. The constructor fixes the values and the
 * reversed, showRaw and swapped layout flags. The with... methods then change this same instance
 * and return it for chaining. equals and hashCode both go through toString, so two expressions are
 * equal exactly when they print the same. resolveValue and resolveToString return the answer for
 * the hidden part.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

import com.lorvilor.kom.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an arithmetic expression that may include
 * fields that need to be hidden. As it is used to represent a mathematical expression,
 * it also holds an {@link Operation} and computes the value.
 */
public class Expression extends Term {

    private long firstValue;
    private long secondValue;
    /**
     * The hiding flags are package-private, so classes in this package can set them directly
     * without going through the with... methods.
     */
    boolean hideSecond;
    boolean hideOperator;
    boolean hideResult;
    /**
     * When false, toString and toText print only the left-hand operation, never the '=' or the
     * result.
     */
    boolean reversed;
    /**
     * Selects Percent formatting for the result in renderResultValue and resolveToString.
     */
    private boolean showRaw;
    /**
     * Only matters when reversed is set: it puts the result before the '=' instead of after it.
     */
    private boolean swapped;
    boolean hideFirst;

    public Expression(long first, long second, Operation operation, long result, boolean reversed, boolean showRaw, boolean swapped) {
        super(result, operation);
        this.firstValue = first;
        this.secondValue = second;
        this.reversed = reversed;
        this.showRaw = showRaw;
        this.swapped = swapped;
    }

    /**
     * Copies the elements into a new raw list in array order; an empty array gives an empty list.
     */
    public static List toList(Expression[] expressions) {
        List result = new ArrayList();
        for (Expression expression : expressions) {
            result.add(expression);
        }
        return result;
    }

    /**
     * Ensures hashCode matches equals.
     */
    @Override
    public int hashCode() {
        // toString depends on the mutable hiding and layout flags, so calling a with... method
        // changes the hash; do not mutate an instance while it sits in a hash-based collection.
        return toString().hashCode();
    }

    private String unknownMark() {
        return "?";
    }

    public long getFirstValue() {
        return firstValue;
    }

    public long getSecondValue() {
        return secondValue;
    }

    public Expression withReversed(boolean reversed) {
        this.reversed = reversed;
        return this;
    }

    public Expression withFirstHidden() {
        this.hideFirst = true;
        return this;
    }

    public Expression withSecondHidden() {
        this.hideSecond = true;
        return this;
    }

    public Expression withResultHidden() {
        this.hideResult = true;
        return this;
    }

    public Expression withOperatorHidden() {
        this.hideOperator = true;
        return this;
    }

    public Expression withSwapped() {
        this.swapped = true;
        return this;
    }

    public boolean isOperatorHidden() {
        return hideOperator;
    }

    public boolean isFirstHidden() {
        return hideFirst;
    }

    /**
     * Checks the hiding flags in a fixed priority: first, then second, then result. If several are
     * set the earliest wins, e.g. first and result both hidden returns firstValue. If only the
     * operator is hidden, or nothing is, it throws.
     */
    public long resolveValue() {
        if (hideFirst) {
            return firstValue;
        } else if (hideSecond) {
            return secondValue;
        } else if (hideResult) {
            return getValue();
        } else {
            throw new RuntimeException("Internal error");
        }
    }

    /**
     * Unlike resolveValue, this also handles a hidden operator by returning its plain symbol.
     * Hidden values come back as Long.toString digits, not through NumberFormatter.
     */
    public String resolveToString() {
        if (hideFirst) {
            return Long.toString(firstValue);
        } else if (hideSecond) {
            return Long.toString(secondValue);
        } else if (hideResult) {
            // renderResult would mask the hidden result, so the value is written out here.
            return showRaw ? renderResultValue() : Long.toString(getValue());
        } else if (hideOperator) {
            return getOperation().getSymbol();
        } else {
            throw new RuntimeException("internal error");
        }
    }

    /**
     * Seeds a new ProblemGenerator with the same operation and the two values exchanged, e.g. 7 -
     * 3 gives left 3 and right 7. None of this instance's flags are passed on; the returned
     * expression is whatever next() produces.
     */
    public Expression invert() {
        return new ProblemGenerator(getOperation())
                .withLeft(getSecondValue())
                .withRight(getFirstValue())
                .next();
    }

    /**
     * With showRaw set, the result goes through Percent even when hideResult is set, so a hidden
     * result is still printed here. Otherwise renderResult masks it.
     */
    private String renderResultValue() {
        if (showRaw) {
            return Percent.of(getValue()).toString();
        } else {
            return renderResult();
        }
    }

    /**
     * Every render helper substitutes the same '?' mark for a hidden part; visible numbers are
     * formatted by NumberFormatter.
     */
    private String renderFirst() {
        return hideFirst ? unknownMark() : NumberFormatter.formatNumber(firstValue);
    }

    private String renderSecond() {
        return hideSecond ? unknownMark() : NumberFormatter.formatNumber(secondValue);
    }

    private String renderOperatorSymbol() {
        return hideOperator ? unknownMark() : getOperation().getSymbol();
    }

    /**
     * Differs from renderOperatorSymbol only in asking the operation for its Context-dependent
     * symbol text.
     */
    private String renderOperator(Context context) {
        return hideOperator ? unknownMark() : getOperation().getSymbolText(context);
    }

    private String renderResult() {
        return hideResult ? unknownMark() : NumberFormatter.formatNumber(getValue());
    }

    private String describeOperation(Context context) {
        return renderFirst() + " " + renderOperator(context) + " " + renderSecond();
    }

    private String describePlain() {
        return renderFirst() + " " + renderOperatorSymbol() + " " + renderSecond();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof Expression) {
            Expression other = (Expression) obj;
            // Only the rendered strings are compared, so state that toString does not show (such
            // as the result when reversed is false) does not affect equality.
            return toString().equals(other.toString());
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example for 2 + 3 with result 5 hidden and showRaw false: reversed and swapped gives '?
        // = 2 + 3', reversed alone gives '2 + 3 = ?', and not reversed gives just the operation.
        if (reversed) {
            if (swapped) {
                sb.append(renderResultValue())
                        .append(" = ")
                        .append(describePlain());
            } else {
                sb.append(describePlain())
                        .append(" = ")
                        .append(renderResultValue());
            }
        } else {
            sb.append(describePlain());
        }
        return sb.toString();
    }

    @Override
    public String toText(Context context) {
        StringBuilder sb = new StringBuilder();
        // Same layout branches as toString; only the operator text comes from the Context, via
        // describeOperation.
        if (reversed) {
            if (swapped) {
                sb.append(renderResultValue())
                        .append(" = ")
                        .append(describeOperation(context));
            } else {
                sb.append(describeOperation(context))
                        .append(" = ")
                        .append(renderResultValue());
            }
        } else {
            sb.append(describeOperation(context));
        }
        return sb.toString();
    }
}

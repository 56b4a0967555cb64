/*
 * Holds an arithmetic answer made of one or two Fractions and an Operation, set only in the
 * constructor. A null right operand makes it unary, rendered as "(left) symbol amount"; otherwise
 * it renders as "(left)symbol(right)". toString uses the operator's plain symbol and toText its
 * context-dependent symbol text, so the two strings differ only in that token.
 */
package com.lorvilor.kom.answer;

import android.content.Context;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Statement;

public class ExpressionAnswer implements Statement {

	public ExpressionAnswer(final Fraction left, final Fraction right,
			final Operation operator) {
		super();
		this.left = left;
		this.right = right;
		this.operator = operator;
	}

	private Fraction left;
	private Fraction right;
	/**
	 * Returned by getValue and printed after the symbol in the unary form.
	 */
	private long amount;
	private Operation operator;

	/*
	 * Getters
	 */
	public Fraction getLeft() {
		return left;
	}

	public Fraction getRight() {
		return right;
	}

	public long getValue() {
		return amount;
	}

	public boolean isUnary() {
		return right == null;
	}

	public Operation getOperator() {
		return operator;
	}

	@Override
	public int hashCode() {
	    // The hash depends on the rendered text, so equal operands and an equal symbol give equal
	    // hashes.
	    return toString().hashCode();
	}

	@Override
	public String toString() {
		final StringBuilder buffer = new StringBuilder();
		if (right == null) {
			buffer.append("(");
			buffer.append(left);
			buffer.append(")");
			buffer.append(" ");
			buffer.append(operator.getSymbol());
			buffer.append(" ");
			buffer.append(amount);
		} else {
			buffer.append("(");
			buffer.append(left);
			buffer.append(")");
			// The binary form puts no spaces around the symbol, unlike the unary branch.
			buffer.append(operator.getSymbol());
			buffer.append("(");
			buffer.append(right);
			buffer.append(")");
		}
		return buffer.toString();
	}

    @Override
    public String toText(Context context) {
        final StringBuilder buffer = new StringBuilder();
        if (right == null) {
            buffer.append("(");
            buffer.append(left);
            buffer.append(")");
            buffer.append(" ");
            buffer.append(operator.getSymbolText(context));
            buffer.append(" ");
            buffer.append(amount);
        } else {
            buffer.append("(");
            buffer.append(left);
            buffer.append(")");
            buffer.append(operator.getSymbolText(context));
            buffer.append("(");
            buffer.append(right);
            buffer.append(")");
        }
        return buffer.toString();
    }


}

/*
 * A linked list of equations in which each node holds two expression sides and an optional next
 * node. Rendering walks the list recursively and joins each equation to the rest with " , ", so
 * the whole chain prints as one line. The hash code derives from that full string.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

public class EquationChain implements Statement {

    private ExpressionNode left;
    private ExpressionNode right;
    private EquationChain next;

    public EquationChain(ExpressionNode left, ExpressionNode right, EquationChain next) {
        this.left = left;
        this.right = right;
        this.next = next;
    }

    public String equationText() {
        return left.toString() + " = " + right.toString();
    }


    public String toText(Context context) {
        StringBuilder b = new StringBuilder(equationText());

        if (next != null) {
            b.append(" , ");
            b.append(next.toText(context));
        }
        return b.toString();
    }

    public boolean hasNext() {
        return next != null;
    }

    /**
     * Requires hasNext() to be true; a null next throws a NullPointerException.
     */
    public String getNextText() {
        return next.toString();
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        StringBuilder b = new StringBuilder(equationText());

        if (next != null) {
            b.append(" , ");
            b.append(next.toString());
        }
        return b.toString();
    }
}

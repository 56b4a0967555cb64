/*
 * Pairs two terms as an equation and renders them joined by an equals sign, in either display form
 * or plain form; its hash code derives from the plain string.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

public class Equation implements Statement {

    private Term left;
    private Term right;

    public Equation(Term left, Term right) {
        this.left = left;
        this.right = right;
    }

    public String toText(Context context) {
        return left.toText(context) + " = " + right.toText(context);
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return left.toString() + " = " + right.toString();
    }
}

/*
 * Wraps a single Fraction as a "term = ?" prompt; hashing delegates to that Fraction, so the term
 * must be non-null whenever hashCode is called.
 */
package com.lorvilor.kom.answer;

import android.content.Context;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Statement;

public class TermAnswer implements Statement {

	private Fraction term;

	public TermAnswer(final Fraction term) {
		this.term = term;
	}

	public Fraction getTerm() {
		return term;
	}

	@Override
	public int hashCode() {
		return term.hashCode();
	}

	@Override
	public String toString() {
		return term + " = ?";
	}

    @Override
    public String toText(Context context) {
        return toString();
    }


}

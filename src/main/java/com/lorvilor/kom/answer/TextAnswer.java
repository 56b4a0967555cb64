/*
 * Holds a textual answer in one of two modes chosen by the constructor: literal text plus detail,
 * or a ListJoiner of values plus a string resource id. hashCode reads the mode flags to pick the
 * field behind each half of its sum.
 */
package com.lorvilor.kom.answer;

import android.content.Context;

import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.util.ListJoiner;

public class TextAnswer implements Statement {

	private String text;
	private String detail;
	private int resourceId;
	private boolean usesValues, usesResourceId;
	private ListJoiner values;

	public TextAnswer(final String text, final String detail) {
		this.text = text;
		this.detail = detail;
		usesResourceId = false;
	}

	public String getText() {
		return text;
	}

	public ListJoiner getValues() {
		return values;
	}

	public boolean isUsesValues() {
		return usesValues;
	}

	public String getDetail() {
		return detail;
	}

	public int getResourceId() {
		return resourceId;
	}

	public boolean isUsesResourceId() {
		return usesResourceId;
	}

	@Override
	public int hashCode() {
		// In text mode values is null, and in values mode text and detail are null, so each flag
		// must match the constructor that was used.
		final int number = usesValues ? values.hashCode() : text.hashCode();
		final int detailData = usesResourceId ? resourceId : detail.hashCode();
		return number + detailData;
	}

    @Override
    public String toText(Context context){
        return toString();
    }



	public TextAnswer(final ListJoiner values, final int resourceId) {
		this.values = values;
		this.resourceId = resourceId;
		usesValues = true;
		usesResourceId = true;
	}
}

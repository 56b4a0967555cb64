/*
 * Describes a triangle answer built by chaining setWidth and setHeight with with* flags for
 * printed values and hide* flags for "= ?" markers; there is no perimeter. toString lists the
 * shown values, a " , " separator, then the hidden markers, and toText returns the same string.
 */
package com.lorvilor.kom.answer;

import android.content.Context;

import com.lorvilor.kom.expression.Statement;

public class TriangleAnswer implements Statement {

	private boolean widthHidden;
	private boolean heightHidden;
	private boolean areaHidden;
	private long width, height;
	private boolean showWidth,showHeight, showArea;

	public TriangleAnswer withWidth() {
		showWidth = true;
		return this;
	}

	public TriangleAnswer setWidth(final long width) {
		this.width = width;
		return this;
	}

	public TriangleAnswer withHeight() {
		showHeight = true;
		return this;
	}

	public TriangleAnswer setHeight(final long height) {
		this.height = height;
		return this;
	}

	public TriangleAnswer withArea() {
		showArea = true;
		return this;
	}

	public TriangleAnswer hideWidth() {
		widthHidden = true;
		return this;
	}

	public TriangleAnswer hideHeight() {
		heightHidden = true;
		return this;
	}

	public TriangleAnswer hideArea() {
		areaHidden = true;
		return this;
	}

	/*
	 * Getters
	 *
	 */
	public long getArea() {
		// Multiplication runs before the integer division, so the product is halved and truncated:
		// width 5 and height 3 give 15 / 2 = 7.
		return width * height / 2;
	}

	public long getWidth() {
		return width;
	}

	public long getHeight() {
		return height;
	}

    @Override
    public String toText(Context context) {
        return toString();
    }

    @Override
	public int hashCode() {
	    // Hashes only the sum of the sides, so width 3 with height 5 and width 5 with height 3
	    // collide, and the flags are ignored.
	    return Long.valueOf(width + height).hashCode();
	}

    /*
	 * Boolean checks.
	 */
	public boolean isAreaHidden() {
		return areaHidden;
	}

	public boolean isWidthHidden() {
		return widthHidden;
	}

	public boolean isHeightHidden() {
		return heightHidden;
	}

	public boolean isShowArea() {
		return showArea;
	}

	@Override
	public String toString() {
		final StringBuilder buffer = new StringBuilder();
		buffer.append("Triangle");
		if (showWidth )
		{
			buffer.append(" w:");
			buffer.append(width);
		}
		if (showHeight)
		{
			buffer.append(" h:");
			buffer.append(height);
		}
		if (showArea) {
			buffer.append(" a: ");
			buffer.append(getArea());
		}
		buffer.append(" , ");
		// Markers are appended back to back with no separator between them.
		if (widthHidden) {
			buffer.append("w = ?");
		}
		if (heightHidden) {
			buffer.append("h = ?");
		}
		if (areaHidden) {
			buffer.append("a = ?");
		}
		return buffer.toString();
	}
}

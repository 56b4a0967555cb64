/*
 * Describes a rectangle answer configured by chaining setWidth and setHeight, with* flags that
 * print a value and hide* flags that print a "= ?" marker. Perimeter and area are computed from
 * the stored sides on each call rather than stored. toString renders the shown values, a " , "
 * separator, then the hidden markers, and toText returns that same string.
 */
package com.lorvilor.kom.answer;

import android.content.Context;

import com.lorvilor.kom.expression.Statement;

public class RectangleAnswer implements Statement {

	private boolean widthHidden, heightHidden, perimeterHidden, areaHidden;
	private boolean showWidth,showHeight, showPerimeter, showArea;
	private long width, height;

	public RectangleAnswer withWidth() {
		showWidth = true;
		return this;
	}

	public RectangleAnswer setWidth(final long width) {
		this.width = width;
		return this;
	}

	public RectangleAnswer withHeight() {
		showHeight = true;
		return this;
	}

	public RectangleAnswer setHeight(final long height) {
		this.height = height;
		return this;
	}

	public RectangleAnswer withPerimeter() {
		showPerimeter = true;
		return this;
	}

	public RectangleAnswer withArea() {
		showArea = true;
		return this;
	}

	public RectangleAnswer hideWidth() {
		widthHidden = true;
		return this;
	}

	public RectangleAnswer hideHeight() {
		heightHidden = true;
		return this;
	}

	public RectangleAnswer hidePerimeter() {
		perimeterHidden = true;
		return this;
	}

	public RectangleAnswer hideArea() {
		areaHidden = true;
		return this;
	}

	/*
	 * Getters
	 *
	 */
	public long getPerimeter() {
		// For width 3 and height 5 this gives 3*2 + 5*2 = 16, and getArea gives 15.
		return width * 2 + height * 2;
	}

	public long getArea() {
		return width * height;
	}

	public long getWidth() {
		return width;
	}

	public long getHeight() {
		return height;
	}

	/*
	 * Boolean checks.
	 */
	public boolean isPerimeterHidden() {
		return perimeterHidden;
	}

	public boolean isAreaHidden() {
		return areaHidden;
	}

	public boolean isWidthHidden() {
		return widthHidden;
	}

	public boolean isHeightHidden() {
		return heightHidden;
	}

	public boolean isShowPerimeter() {
		return showPerimeter;
	}

	public boolean isShowArea() {
		return showArea;
	}

    @Override
    public String toText(Context context) {
        return toString();
    }

    @Override
	public int hashCode() {
		// Weights height by 31 and ignores every flag: width 3 and height 5 give 158, while width
		// 5 and height 3 give 98. The long sum is narrowed to int.
		return (int) (width + height * 31);
	}

	@Override
	public String toString() {
		final StringBuilder buffer = new StringBuilder();
		// Equal sides switch the label to "Square", but the values still print under w and h.
		final String name =  width == height ? "Square" : "Rectangle";
		buffer.append(name);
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
		if (showPerimeter) {
			buffer.append(" p: ");
			buffer.append(getPerimeter());
		}
		if (showArea) {
			buffer.append(" a: ");
			buffer.append(getArea());
		}
		buffer.append(" , ");
		// Markers are concatenated with no separator, so hiding width and height yields "w = ?h =
		// ?".
		if (widthHidden) {
			buffer.append("w = ?");
		}
		if (heightHidden) {
			buffer.append("h = ?");
		}
		if (perimeterHidden) {
			buffer.append("p = ?");
		}
		if (areaHidden) {
			buffer.append("a = ?");
		}
		return buffer.toString();
	}
}

/*
 * Describes a circle answer built by chaining calls on one mutable instance: setRadius stores the
 * value, each with* call marks a value to print and each hide* call marks a value to ask for. Each
 * of these setters only ever sets its flag to true. toString turns that state into one line, and
 * hashCode and toText both reuse it, so a setter called after hashing changes the hash.
 */
package com.lorvilor.kom.answer;

import android.content.Context;

import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.util.SuffixFormatter;

public class CircleAnswer implements Statement {

	/**
	 * Hidden flags emit "= ?" markers after the " , " separator, while shown flags emit values
	 * before it.
	 */
	private boolean radiusHidden, perimeterHidden, areaHidden;
	private boolean radiusShown,perimeterShown, areaShown;
	private long radius;

	public CircleAnswer withRadius() {
		radiusShown = true;
		return this;
	}

	public CircleAnswer setRadius(final long radius) {
		this.radius = radius;
		return this;
	}

	public CircleAnswer withPerimeter() {
		perimeterShown = true;
		return this;
	}

	public CircleAnswer withArea() {
		areaShown = true;
		return this;
	}

	public CircleAnswer hideRadius() {
		radiusHidden = true;
		return this;
	}

	public CircleAnswer hidePerimeter() {
		perimeterHidden = true;
		return this;
	}

	public CircleAnswer hideArea() {
		areaHidden = true;
		return this;
	}

	/*
	 * Getters
	 */
	public long getPerimeter() {
		return radius * 2;
	}

	public long getArea() {
		return radius * radius;
	}

	@Override
	public int hashCode() {
		// The hash follows the rendered text, so two answers that print identically hash
		// identically.
		return toString().hashCode();
	}

	public long getRadius() {
		return radius;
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

	public boolean isRadiusHidden() {
		return radiusHidden;
	}

	public boolean isShowPerimeter() {
		return perimeterShown;
	}

	public boolean isShowArea() {
		return areaShown;
	}

	@Override
	public String toString() {
		final StringBuilder buffer = new StringBuilder();
		buffer.append("Cirlce");
		if (radiusShown )
		{
			buffer.append(" r:");
			buffer.append(radius);
		}
		if (perimeterShown) {
			buffer.append(" p: ");
			// Perimeter and area go through SuffixFormatter, while the radius above is appended as
			// a raw number.
			buffer.append(SuffixFormatter.withSuffix(getPerimeter()));
		}
		if (areaShown) {
			buffer.append(" a: ");
			buffer.append(SuffixFormatter.withSuffix(getArea()));
		}
		buffer.append(" , ");
		if (radiusHidden) {
			buffer.append("r = ?");
		}
		if (perimeterHidden) {
			buffer.append("p = ?");
		}
		if (areaHidden) {
			buffer.append("a = ?");
		}
		return buffer.toString();
	}

	@Override
	public String toText(Context context) {
		return toString();
	}
}

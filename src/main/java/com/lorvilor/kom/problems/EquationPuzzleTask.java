/*
 * Builds an operator puzzle shown as "result ? b = d ? c", where one operation from
 * PickerBuilder's default range, used in both blanks, makes the two sides equal. Each branch picks
 * its numbers so this holds, and the operation's index marks the correct option among the basic
 * operator tokens.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.OperatorToken;
import com.lorvilor.kom.util.PickerBuilder;
import com.lorvilor.kom.util.RangedPicker;

public class EquationPuzzleTask extends AbstractGenerator {

	@Override
	protected void generate() {
		Operation type = new PickerBuilder().useDefaultRange().nextValue();

		long total = 20;

		long a = 0;
		long b = 0;

		long result = 0;
		long c = 0;
		long d = 0;

		// Both sides sum to a; e.g. result 5 and b 3 give a 8, then d 6 and c 2 yield "5 ? 3 = 6 ?
		// 2".
		if (type == Operation.ADDITION) {
			result = RangedPicker.startingAt(2).to(total - 2).next();
			b = RangedPicker.startingAt(2).to(total - result).next();


			a = result+b;
			d = RangedPicker.startingAt(2).to(a - 1).exclude(result).exclude(b).next();
			c = a - d;

		} 
		else if (type == Operation.SUBTRACTION) {
			// Both sides differ by a; e.g. result 9 and b 4 give a 5, then d 12 and c 7.
			result = RangedPicker.startingAt(3).to(total).next();
			b = RangedPicker.startingAt(2).to(result-1).exclude(result).next();

			a = result-b;
			d = RangedPicker.startingAt(a+1).to(total).exclude(result).exclude(b).next();
			c = d - a;
		} 
		else if (type == Operation.MULTIPLICATION) {
			for(;;) {
				// pick three factors so that two different products of them stay within 10
				RangedPicker picker = RangedPicker.startingAt(1).to(6);
				a = picker.next();

				if (a == 1) {
					picker.from(2);
				}

				c = picker.next();

				if (a == c) {
					picker.exclude(a);
				}

				if (c == 1) {
					picker.from(2);
				}

				b = picker.next();

				result = a*c;
				d = a*b;
				long e = c*b;

				int overflow = 0;

				if (result > 10) {
					++overflow;
				}
				if (d > 10) {
					++overflow;
				}
				if (e > 10) {
					++overflow;
				}
				// Redraws when two or more of the three products exceed 10.
				if (overflow > 1) {
					continue;
				}

				// Each exit keeps both shown products within 10 and unequal, since (a*c)*b equals
				// (a*b)*c; the later exits rename values so the same pattern holds.
				if (a != 1 && result != d && result <= 10 && d <= 10) {
					break;
				}
				else if (c != 1 && result != e && result <= 10 && e <= 10) {
					c = a; d = e;
					break;
				}
				else if (b != 1 && e != d && e <= 10 && d <= 10) {
					b = a;
					result = e;
					break;
				}
			}
		}

		if (type == Operation.DIVISION) {
			// Both sides divide to a; e.g. b 4, a 3, c 5 give "12 ? 4 = 15 ? 5".
			b = RangedPicker.startingAt(1).to(10).next();
			a = RangedPicker.startingAt(2).to( Math.min(10, 60/b) ).next();
			c = RangedPicker.startingAt(1).to(10).exclude(b).next();
			d = a * c;
			result = b * a;
		}

		setCorrectIndex(type.getIndex());

		setOptions(OperatorToken.basicTokens());
		addStringValue(result + " ? " + b + " = " + d + " ? " + c);
	}
}

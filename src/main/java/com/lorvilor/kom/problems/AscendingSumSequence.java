/*
 * Builds a "total + (-b)" problem whose answer is total - b. The distractors include total + b,
 * the result of ignoring the minus sign.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class AscendingSumSequence extends AbstractGenerator {
	@Override
	public void generate() {
		long total = RangedPicker.startingAt(1).to(10).next();
		long b = RangedPicker.startingAt(1).to(total).next();
		long a = total - b;
		// With total 7 and b 3 this shows "7 + (-3)" with answer 4; b may equal total, giving
		// answer 0.
		addStringValue(total + " + (" + Operation.SUBTRACTION.getSymbol() + b + ")");
		addLongValue(a);
		// c is the same numbers added, 10 in that example, offered as the likely wrong choice.
		long c = total + b;
		long[] others = RangedPicker.startingAt(0).to(10).excludeAll(new long[] {a, c})
				.nextDistinct(2);
		addNumbers(new long[] {c, others[0], others[1]});
	}
}

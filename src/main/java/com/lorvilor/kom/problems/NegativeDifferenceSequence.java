package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class NegativeDifferenceSequence extends AbstractGenerator {
	@Override
	public void generate() {
		long a = RangedPicker.startingAt(1).to(9).next();
		// Because b > a, the answer b - a is at least 1.
		long b = RangedPicker.startingAt(1 + a).to(10).next();
		long c = -a + b;
		String sub = Operation.SUBTRACTION.getSymbol();
		// Shows -a - (-b). d = -a - b is the result of ignoring the double negative.
		addStringValue(sub + a + " " + sub + " (" + sub + b +")");
		addLongValue(c);
		long d = -a - b;
		long[] others = RangedPicker.startingAt(-20).to(-2).excludeAll(new long[] {c, d})
				.nextDistinct(2);
		addNumbers(new long[] {d, others[0], others[1]});
	}
}

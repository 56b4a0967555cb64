package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class MixedSumDifferenceSequence extends AbstractGenerator {
	@Override
	public void generate() {
		long total = RangedPicker.startingAt(1).to(10).next();
		long b = RangedPicker.startingAt(1).to(10).next();
		long a = total + b;
		String subSymbol = Operation.SUBTRACTION.getSymbol();
		// Shows total - (-b), which equals total + b = a, up to 20.
		addStringValue(total + " " + subSymbol + " (" + subSymbol + b + ")");
		addLongValue(a);
		// c is the result of dropping the double negative, and it can be negative.
		long c = total - b;
		long[] others = RangedPicker.startingAt(0).to(20).excludeAll(new long[] {a, c})
				.nextDistinct(2);
		addNumbers(new long[] {c, others[0], others[1]});
	}
}

package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RangedPicker;

public class NegativeSumSequence extends AbstractGenerator {
	@Override
	public void generate() {
		long a = RangedPicker.startingAt(1).to(10).next();
		long b = RangedPicker.startingAt(1).to(10).next();
		long c = -a - b;  
		String sub = Operation.SUBTRACTION.getSymbol();
		// Shows -a + (-b), which equals -a - b, e.g. "-2 + (-5)" gives -7.
		addStringValue(sub + a + " + (" + sub + b + ")");
		addLongValue(c);
		// d flips the sign of b; e.g. d = 3 for that example.
		long d = -a + b;
		long[] others = RangedPicker.startingAt(-20).to(-2).excludeAll(new long[] {c, d})
				.nextDistinct(2);
		addNumbers(new long[] {d, others[0], others[1]});
	}
}

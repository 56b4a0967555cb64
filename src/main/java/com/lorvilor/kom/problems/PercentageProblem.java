package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class PercentageProblem extends AbstractGenerator {
	@Override
	protected void generate() {
		long value;
		ProblemGenerator generator = new ProblemGenerator(Operation.DIVISION);
		if (RandomUtils.coinFlip()) {
			// the answer is the dividend
			long divisor = RangedPicker.startingAt(2).to(10).next();
			// The dividend is built as a multiple of the divisor so the division is exact, e.g.
			// divisor 4 times 3 gives 12.
			value = RangedPicker.startingAt(2).to(10).next() * divisor;
			addNumbers(RangedPicker.startingAt(0).to(100).exclude(value).nextDistinct(3));
			generator.withLeft(value).withRight(divisor).withFirstHidden();
		} else {
			// the answer is the divisor
			value = RangedPicker.startingAt(2).to(10).next();
			// The dividend is a multiple of the answer, so dividing by the answer leaves no
			// remainder.
			long step = RangedPicker.startingAt(2).to(10).next() * value;
			addNumbers(RangedPicker.startingAt(1).to(10).exclude(value).nextDistinct(3)); 
			generator.withLeft(step).withRight(value).withSecondHidden();
		}
		Expression expression = generator.next();
		expression.withReversed(true);
		addProblem(expression);
		// In both branches, value is the answer, whether it is the dividend or the divisor. Each
		// branch has already added the wrong choices that fit its answer.
		addLongValue(value);
	}
}

/*
 * Hides one operand of one expression in the generated pair and asks for it. The options are the
 * hidden value and three other distinct numbers.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class LargerOperandQuiz extends TwoOperandQuiz {
	private long answer;
	@Override
	protected void presentPair(Term question, Term answer) {
		Expression c1 = (Expression)question;
		Expression c2 = (Expression)answer;
		// A coin flip chooses whether the question or its companion is shown with a gap.
		if(!RandomUtils.coinFlip()) {
          c1 = c2;
        }
		if(RandomUtils.coinFlip()) {
		  c1.withFirstHidden();
		  this.answer = c1.getFirstValue();
		} else {
		  c1.withSecondHidden();
		  this.answer = c1.getSecondValue();
		}
	}

	@Override
	protected boolean isInvalid(Term term) {
		return false;
	}

	@Override
	protected void addChoices() {
		addLongValue(answer);
		// The choice range grows with the answer. For example, 15 gives 1..20, and 25 gives
		// 1..100. This relies on presentPair having set answer first.
		long valueRange = answer > 20 ? 100 : answer > 10 ? 20 : 10;
		addNumbers(RangedPicker
		  .startingAt(1).to(valueRange)
		  .exclude(answer)
		  .nextDistinct(3));		
	}
}

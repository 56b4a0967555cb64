/*
 * Generates a percent-of question: it picks a percent and an answer, poses the resulting value,
 * and offers three other multiples of ten as choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.PercentQuestion;
import com.lorvilor.kom.util.RangedPicker;

public class AreaQuestion extends AbstractGenerator {

	@Override
	protected void generate() {
		final RangedPicker powerTens = RangedPicker.startingAt(1).to(11);
		long percent = powerTens.next() * 10;
		final long answer;
		final RangedPicker ranger;
		// Picks of 100 and 110 become 25 and 75 percent with answers in steps of 20, which keeps
		// the value whole: 25 percent of 60 is 15.
		if(percent == 100){
			ranger = RangedPicker.startingAt(1).to(5);
			answer = ranger.next() * 20;
			percent = 25;
		}
		else if(percent == 110){
			ranger = RangedPicker.startingAt(1).to(5);
			answer = ranger.next() * 20;
			percent = 75;
		}
		else{
			ranger = RangedPicker.startingAt(1).to(9);
			answer = ranger.next() * 10;
		}
		final long value = percent * answer / 100;
		addProblem(new PercentQuestion(value, percent));
		addLongValue(answer);
		// Choices are drawn in tens and then scaled, excluding answer/10 so the correct answer is
		// not repeated.
		final long[] choices = RangedPicker.startingAt(1).to(10).exclude(answer / 10).nextDistinct(3);
		for(int i=0;i != 3;i++){
			choices[i] *= 10;
		}
		addNumbers(choices);
	}
}

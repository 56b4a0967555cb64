/*
 * Asks for a percentage of a whole number, choosing the divisor so that the result is exact.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.OfQuestion;
import com.lorvilor.kom.util.RangedPicker;

public class PercentProblem extends AbstractGenerator {
 
    @Override
    protected void generate() {
      	long n = RangedPicker.startingAt(1).to(11).next();
      	long result;
        long percent;
        long divisor;
        
      	if (n == 11) {
            // 25%
            percent = 25;
            // Multiples of 20 make 25% come out whole, e.g. divisor 60 gives 15.
            divisor = 20 * RangedPicker.startingAt(1).to(5).next();
      	} else if (n == 10) {
            // 75%
            percent = 75;
            divisor = 20 * RangedPicker.startingAt(1).to(5).next();
      	} else {
            // 10% ... 90%
            divisor = 10 * RangedPicker.startingAt(1).to(9).next();
            // For n from 1 to 9 the divisor is a multiple of 10, so the result is n times that
            // multiple divided by 10; e.g. n 3 and divisor 40 give 12.
            percent = n * 10;
      	}
      	result = (divisor * percent) / 100;

      	OfQuestion expression = new OfQuestion(divisor, percent);
        addProblem(expression);
        addLongValue(result);
        
        // Three distinct distractors from 1 up to the divisor, none equal to the result.
        long[] variants = RangedPicker.startingAt(1)
            .to(divisor)
            .exclude(result)
            .nextDistinct(3);

        addNumbers(variants);
    }
}

/*
 * Builds an addition of two numbers whose sum is at most 100, records the sum as the answer and
 * adds three nearby wrong numbers kept at or below 100.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class PlainGenerateProblem extends AbstractGenerator {

    @Override
    public void generate() {
        // Seed 10 to 90 and factor 10 to 100 - seed keep the sum between 20 and 100.
        long seed = RangedPicker.startingAt(10).to(90).next();
        long factor = RangedPicker.startingAt(10).to(100 - seed).next();
        // Example: a seed of 30 allows a factor from 10 to 70.
        long value = seed + factor;

        Expression expression = new ProblemGenerator(Operation.ADDITION). //
                withLeft(seed).withRight(factor).next();

        addStringValue(expression.toString());
        addLongValue(value);

        // A nonzero offset from -9 to 9, so option1 never equals the sum.
        long offset = RandomUtils.randomExcept(-9, 9, 0);
        long option1 = value + offset;
        // Keeps the choice at or below 100. Example: value 95, offset +8 gives 103, replaced by
        // 87.
        if (option1 > 100)
            option1 = value - Math.abs(offset);
        // Shifts by 10 down if going up would pass 100, otherwise by one sign step.
        long option2 = option1 + 10 > 100 ? option1 - 10 : RandomUtils.randomSign() + option1;
        // Example: a sum of 95 gives 85; a sum of 60 gives 60 plus randomSign().
        long option3 = value + 10 > 100 ? value - 10 : value + RandomUtils.randomSign();
        addNumbers(new long[] { option1, option2, option3 });
    }

}

/*
 * Builds a two-digit subtraction, records its difference as the answer and adds three nearby wrong
 * numbers. The problem text comes from a ProblemGenerator given fixed operands, and the choices
 * are derived from the difference by small offsets.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class ExpandingProblem extends AbstractGenerator {

    @Override
    public void generate() {
        // Minuend 20 to 100 and subtractor 10 to minuend - 10 keep the difference between 10 and
        // 90. Example: 45 - 17 = 28.
        long value1 = RangedPicker.startingAt(20).to(100).next();
        long subtractor = RangedPicker.startingAt(10).to(value1 - 10).next();
        long value2 = value1 - subtractor;
        addStringValue(new ProblemGenerator(Operation.SUBTRACTION). //
                withLeft(value1).withRight(subtractor).next().toString());
        addLongValue(value2);
        // The offset is from -9 to 9 but never 0, so option1 differs from the difference.
        long offset = RandomUtils.randomExcept(-9, 9, 0);
        long option1 = value2 + offset;
        // A negative choice switches to the positive offset: a difference of 3 with offset -5
        // gives -2, which is replaced by 8.
        if (option1 < 0)
            option1 = value2 + Math.abs(offset);
        // Moves 10 up if going down would go below 0, otherwise one sign step.
        long option2 = option1 - 10 < 0 ? option1 + 10 : RandomUtils.randomSign() + option1;
        // Example: a difference of 6 gives 16, since 6 - 10 is below 0; a difference of 28 gives
        // 28 plus randomSign().
        long option3 = value2 + (value2 - 10 < 0 ? 10 : RandomUtils.randomSign());
        addNumbers(new long[] { option1, option2, option3 });
    }

}

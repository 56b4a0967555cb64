/*
 * Makes a sum of three positive terms as plain text, records the sum as the answer and adds three
 * distinct wrong sums from the same range.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RangedPicker;

public class ChoiceGenerateProblem extends AbstractGenerator {

    @Override
    public void generate() {
        long seed = RangedPicker.startingAt(1).to(10).next();
        long factor = RangedPicker.startingAt(1).to(10).next();
        long offset = RangedPicker.startingAt(1).to(10).next();
        // Plus signs are written directly because every term is positive; terms 3, 9 and 5 give "3
        // + 9 + 5" with a value of 17.
        String statement = seed + " + " + factor + " + " + offset;
        // Three terms of 1 to 10 sum to 3 to 30, the same range the wrong choices come from,
        // excluding the answer.
        long value = seed + factor + offset;

        addStringValue(statement);
        addLongValue(value);
        long[] values = RangedPicker.startingAt(3).to(30).exclude(value).nextDistinct(3);
        addNumbers(values);
    }
}

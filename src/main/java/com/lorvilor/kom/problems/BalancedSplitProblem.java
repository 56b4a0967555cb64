package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.TextAnswer;
import com.lorvilor.kom.util.ArrayUtils;
import com.lorvilor.kom.util.ListJoiner;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Generates a list of numbers with a given average; the average is the answer.
 * <p>
 * count   - how many numbers the list contains
 * average - the average of the numbers
 */
public abstract class BalancedSplitProblem extends AbstractGenerator {
    /**
     * count must be non-zero, since generateValues divides by it.
     */
    private int count;
    private long average;

    public BalancedSplitProblem(int count, long average) {
        this.count = count;
        this.average = average;
    }

    @Override
    protected void generate() {
        long[] values;

        // retry until the numbers are not all the same
        while (true) {
            // A list of equal numbers would show the average directly, so another list is drawn.
            values = generateValues();
            if (!ArrayUtils.allEqual(values)) {
                break;
            }
        }

        addLongValue(average);
        // Adds three distinct wrong choices from 1..9, none equal to the average.
        addNumbers(RangedPicker.startingAt(1).to(9).exclude(average).nextDistinct(3));
        ListJoiner joiner = new ListJoiner();
        for (long value : values) {
            joiner.add(Long.toString(value));
        }
        addProblem(new TextAnswer(joiner, R.string.Averageq));
    }

    protected long[] generateValues() {
        long[] values = RangedPicker.startingAt(1).to(9).allowRepeats().nextDistinct(count);
        // For example, count 3 and average 5 give a total of 15.
        long    total     = count * average;
        // Shifts every value by the mean shortfall. Values 2, 3, 4 sum to 9, the error is (15 - 9)
        // / 3 = 2, and the result is 4, 5, 6. The division truncates, so any remainder is left to
        // the loop below.
        long    error     = (total - ArrayUtils.sum(values)) / count;
        int     index     = 0;

        for (int i = 0; i < count; i++) {
            values[i] += error;
            // Clamping to 1 can change the sum again, which the loop below corrects.
            if (values[i] < 1) {
                values[i] = 1;
            }
        }

        long sum = ArrayUtils.sum(values);
        long correction = sum < (count * average) ? 1 : -1;

        // step the values by one until the sum matches, skipping values of 1
        while (sum != (count * average)) {
            index = index % count;
            if (values[index] > 1) {
                values[index] += correction;
                sum += correction;
            }
            index++;
        }

        return values;
    }

}

/*
 * Builds a three-term sum of nonzero numbers as text, records it with its value, and adds three
 * distinct wrong sums. NumberFormatter writes the first term and appendTerm writes the next two,
 * with each sign written as an operator. The results reach AbstractGenerator through
 * addStringValue, addLongValue and addNumbers, in that order.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.NumberFormatter;
import com.lorvilor.kom.util.RandomUtils;

public class AppendTermProblem extends AbstractGenerator {

    /**
     * Negative values are written as " - |v|", others as " + v". Example: -3 becomes " - 3".
     */
    private StringBuilder appendTerm(StringBuilder sb, long value) {
        if (value < 0) {
            sb.append(" ");
            sb.append(Operation.SUBTRACTION.getSymbol());
            sb.append(" ");
            value = -value;
        } else {
            sb.append(" ");
            sb.append(Operation.ADDITION.getSymbol());
            sb.append(" ");
        }
        sb.append(value);
        return sb;
    }

    @Override
    public void generate() {
        // Each term is nonzero in -10 to 10, so the sum is in -30 to 30, the range of the three
        // wrong choices.
        long seed = RandomUtils.randomExcept(-10, 10, 0);
        long factor = RandomUtils.randomExcept(-10, 10, 0);
        long offset = RandomUtils.randomExcept(-10, 10, 0);
        // Example: terms 4, -7 and 2 give a value of -1.
        long value = seed + factor + offset;

        StringBuilder sb = new StringBuilder();
        sb.append(NumberFormatter.formatNumber(seed));
        appendTerm(sb, factor);
        appendTerm(sb, offset);

        addStringValue(sb.toString());
        addLongValue(value);
        long[] values = RandomUtils.randomDistinct(-30, 30, value, 3);
        addNumbers(values);
    }

}

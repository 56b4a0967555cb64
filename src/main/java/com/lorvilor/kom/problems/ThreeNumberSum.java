/*
 * Builds a text equation of three signed terms and their sum, with one term shown as "?" and that
 * term's magnitude as the answer. generate draws the numbers and the hidden index, appendTerm
 * writes each term through formatTerm and the padded sign helpers, and the finished text is added
 * with the answer and three wrong choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.NumberFormatter;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Asks questions of the form "a + b + c = 8" where two of the Nums
 * are given and the question mark is substituted in any position.
 *
 */
public class ThreeNumberSum
extends AbstractGenerator
{
    private String padWithSpaces(String v)
    {
        return " "+v+" ";
    }

    private String formatTerm(long[] numbers, int index, int hiddenIndex)
    {
        // Only the magnitude is printed because appendTerm writes the sign separately.
        return
            (index == hiddenIndex)
            ? "?"
            : Long.toString(Math.abs(numbers[index]));

    }

    private void appendTerm(
        StringBuilder text,
        long[] numbers,
        int index,
        int hiddenIndex)
    {
        // The first term gets no sign; a later negative term gets a padded minus, so -7 is written
        // as " - 7".
        if (index != 0)
        {
            text.append(
                (numbers[index] < 0)
                ? subtractionSign()
                : additionSign());
        }
        String term = formatTerm(numbers, index, hiddenIndex);
        text.append(term);
    }

    private String additionSign()
    {
        return padWithSpaces(Operation.ADDITION.getSymbol());
    }

    private String subtractionSign()
    {
        return padWithSpaces(Operation.SUBTRACTION.getSymbol());
    }

    @Override
    public void generate()
    {
        long[] numbers = RangedPicker
            .startingAt(-10)
            .to(10)
            .exclude(0)
            .allowRepeats()
            .nextDistinct(3);
        // The first term is written without a sign, so keep it positive.
        numbers[0] = Math.abs(numbers[0]);
        // For 4, -7 and 2 with index 1 hidden, the text is 4 - ? + 2, then " = " and the formatted
        // sum -1, and the answer is 7.
        long sum = numbers[0] + numbers[1] + numbers[2];

        StringBuilder text = new StringBuilder();
        int hiddenIndex = (int)RangedPicker
            .startingAt(0)
            .to(2)
            .next();
        for (int i = 0; i < 3; i++)
        {
            appendTerm(text, numbers, i, hiddenIndex);
        }
        text
            .append(" = ")
            .append(NumberFormatter.formatNumber(sum));
        addStringValue(text.toString());
        long answer = Math.abs(numbers[hiddenIndex]);
        addLongValue(answer);
        // Wrong choices come from 1 to 10, the range of term magnitudes.
        addNumbers(RangedPicker
            .startingAt(1)
            .to(10)
            .exclude(answer)
            .nextDistinct(3));
    }
}

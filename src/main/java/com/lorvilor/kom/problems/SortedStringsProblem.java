/*
 * Shows a fraction with its percent, plus three other percentages, each a multiple of 5.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Percent;
import com.lorvilor.kom.util.RangedPicker;

public class SortedStringsProblem extends AbstractGenerator {

    @Override
    protected void generate() {
        long factor = new RangedPicker()
            .choicesFrom(new long[] {2, 4, 5, 10})
            .next();
        long p = RangedPicker.startingAt(1).to(factor - 1).next();

        Fraction fraction = new Fraction(p, factor);
        Percent percent = Percent.of(p * 100 / factor);

        addExpression(fraction);
        addLabel(percent.toString());

        // forbidden is the true percent divided by 5, e.g. 3/4 gives 75 and 15, so no variant
        // repeats the right percent.
        long forbidden = (p * 20) / factor;

        // Values from 2 to 18, times 5, give 10% to 90%.
        long[] values = RangedPicker.startingAt(2)
            .to(18)
            .exclude(forbidden)
            .nextDistinct(3);

        String[] variants = new String[3];

        for (int i = 0; i < 3; i++) {
            Percent pc = Percent.of(values[i] * 5); 
            variants[i] = pc.toString();
        }
        addLabels(variants);
    }    
}

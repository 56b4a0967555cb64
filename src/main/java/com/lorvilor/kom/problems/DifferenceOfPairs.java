/*
 * Builds √first ÷ √second problems where first is product × second, so the answer option √product
 * equals the quotient. The loop redraws while first is one of the listed perfect squares. The
 * other options are √(first − second) and two further roots from 1 to 10.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

public class DifferenceOfPairs extends AbstractPairTask {

    public DifferenceOfPairs() {
        super(Operation.DIVISION);
    }

    @Override
    protected void chooseOperands() {
        RangedPicker picker = RangedPicker.startingAt(2).to(10);

        // Repeat until the product is not a perfect square
        do {
            // Any draw with product equal to second gives a listed square, so it is always
            // redrawn. Product 2 and second 8 give 16 and are redrawn, while product 2 and second
            // 3 give √6 ÷ √3 with answer √2.
            product = picker.next();
            second = picker.next();
            first = product * second;
        } while (first == 4 ||
                first == 9 ||
                first == 16 ||
                first == 25 ||
                first == 36 ||
                first == 49 ||
                first == 64 ||
                first == 81 ||
                first == 100);
    }

    @Override
    protected Power[] buildChoices() {
        // The two values are distinct and never equal to the quotient or the difference.
        long[] others = RangedPicker.startingAt(1).to(10).exclude(product).exclude(first - second).nextDistinct(2);

        // first − second equals second × (product − 1), so it is at least 2. For √6 ÷ √3 this
        // option is √3.
        PowerBuilder builder2 = new PowerBuilder().base(first - second).asRoot();
        PowerBuilder builder3 = new PowerBuilder().base(others[0]).asRoot();
        PowerBuilder builder4 = new PowerBuilder().base(others[1]).asRoot();

        return new Power[] {
                builder2.build(),
                builder3.build(),
                builder4.build()
        };
    }
}

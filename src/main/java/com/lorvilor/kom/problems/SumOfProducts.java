/*
 * Multiplication variant of the root pair task: the question is √first × √second, and the answer
 * option is √product.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

public class SumOfProducts extends AbstractPairTask {

    public SumOfProducts() {
        super(Operation.MULTIPLICATION);
    }

    @Override
    protected void chooseOperands() {
        // 4 and 9 are left out of both picks so neither root is a whole number, and second must
        // differ from first.
        first = RangedPicker.startingAt(2).to(10).exclude(4).exclude(9).next();
        second = RangedPicker.startingAt(2).to(10).exclude(4).exclude(9).exclude(first).next();
        product = first * second;
    }

    @Override
    protected Power[] buildChoices() {
        // Both values are distinct from each other, from the product and from first + second.
        long[] others = RangedPicker.startingAt(1).to(100).exclude(product).exclude(first + second).nextDistinct(2);

        // For 2 and 3 this option is √5, while the answer option is √6.
        PowerBuilder builder2 = new PowerBuilder().base(first + second).asRoot();
        PowerBuilder builder3 = new PowerBuilder().base(others[0]).asRoot();
        PowerBuilder builder4 = new PowerBuilder().base(others[1]).asRoot();

        return new Power[] {
                builder2.build(),
                builder3.build(),
                builder4.build()
        };
    }
}

/*
 * Multiplication variant. first and second are distinct bases from 2 to 10, and product is their
 * product. The three other choices combine product or first + second with multiplier or twice
 * multiplier: for 2 and 5 with multiplier 3 they are 10^6, 7^3 and 7^6.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

public class ProductOfPair extends AbstractMultiChoiceOperation {

    public ProductOfPair() {
        super(Operation.MULTIPLICATION);
    }

    @Override
    protected void chooseOperands() {
        first = RangedPicker.startingAt(2).to(10).exclude(0).next();
        second = RangedPicker.startingAt(2).to(10).exclude(first).exclude(0).next();
        product = first * second;
    }

    @Override
    protected Power[] buildChoices() {
        PowerBuilder builder1 = new PowerBuilder().base(first * second).exponent(multiplier + multiplier);
        PowerBuilder builder2 = new PowerBuilder().base(first + second).exponent(multiplier);
        PowerBuilder builder3 = new PowerBuilder().base(first + second).exponent(multiplier + multiplier);

        return new Power[] {
                builder1.build(),
                builder2.build(),
                builder3.build()
        };
    }

}

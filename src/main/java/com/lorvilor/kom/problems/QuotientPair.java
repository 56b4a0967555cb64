package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

public class QuotientPair extends AbstractMultiChoiceOperation {

    public QuotientPair() {
        super(Operation.DIVISION);
    }

    @Override
    protected void chooseOperands() {

        // product is the quotient first / second, because first = second × product.
        product = RangedPicker.startingAt(2).to(10).next();
        // Skipping second = 2 when product = 2 keeps first − second (= second × (product − 1))
        // from equalling product. Otherwise choice 2 would match the answer option.
        second = RangedPicker.startingAt(product == 2 ? 3 : 2).to(10).next();
        first = second * product;
    }

    @Override
    protected Power[] buildChoices() {
        // Excluding multiplier keeps choice 1 from matching the answer option product^multiplier.
        // The value may be 0.
        long wrongExponent = RangedPicker.startingAt(-10).to(10).exclude(multiplier).next();
        PowerBuilder builder1 = new PowerBuilder().base(product).exponent(wrongExponent);
        PowerBuilder builder2 = new PowerBuilder().base(first - second).exponent(multiplier);
        PowerBuilder builder3 = new PowerBuilder().base(first - second).exponent(wrongExponent);

        return new Power[] {
                builder1.build(),
                builder2.build(),
                builder3.build()
        };
    }

}

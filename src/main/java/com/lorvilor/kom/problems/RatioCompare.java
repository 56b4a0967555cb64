package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Asks for one part of a fraction pair, either the numerator or the denominator.
 */
public class RatioCompare extends AbstractGenerator {

    @Override
    protected void generate() {
        Fraction allocation = new FractionGenerator().
                setMinValue(2).
                setUpperBound(9).
                properFraction().
                next();

        Fraction question = allocation.scale(RangedPicker.startingAt(2).to(9).next());

        boolean numeratorFirst = RandomUtils.coinFlip();
        boolean isNumerator = RandomUtils.coinFlip();

        // After the swap, allocation holds the scaled fraction, so the asked-for part can reach
        // 81.
        if (numeratorFirst) {
            Fraction tmp = question;
            question = allocation;
            allocation = tmp;
        }

        long correct = isNumerator ? allocation.getNumerator() :
                allocation.getDenominator();

        addLongValue(correct);

        // An unscaled part stays within 9. A part of the scaled fraction can reach 9 × 9 = 81.
        int max = numeratorFirst ? 81 : 9;
        // Excluding the correct value keeps all four choices different from each other.
        long[] wrongs = RangedPicker.startingAt(1).to(max).exclude(correct).nextDistinct(3);

        addNumbers(wrongs);

        // Which Operand form is used on the right side matches the part asked for.
        Operand rhs = isNumerator ? Operand.ofNegatedTerm(allocation) : Operand.ofInvertedTerm(allocation);

        Formula statement = new Formula(Operand.ofTerm(question), rhs);
        addProblem(statement);
    }
}

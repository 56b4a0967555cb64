/*
 * Builds an equation between a proper fraction and a scaled copy of it and asks for one part.
 * isNumerator picks the numerator or denominator of fraction as the answer and also chooses
 * whether the right side goes through ofNegatedFraction or ofInvertedFraction. numeratorFirst
 * decides which of the two fractions sits on the left.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class RatioCompare extends AbstractGenerator {

    @Override
    protected void generate() {
        Fraction fraction = new FractionGenerator().
                setMinValue(2).
                setUpperBound(9).
                properFraction().
                next();

        Fraction question = fraction.scale(RangedPicker.startingAt(2).to(9).next());

        boolean numeratorFirst = RandomUtils.coinFlip();
        boolean isNumerator = RandomUtils.coinFlip();

        // After the swap, fraction holds the scaled fraction, so the asked-for part can reach
        // 81.
        if (numeratorFirst) {
            Fraction tmp = question;
            question = fraction;
            fraction = tmp;
        }

        long correct = isNumerator ? fraction.getNumerator() :
                fraction.getDenominator();

        addLongValue(correct);

        // Wrong options use the same range as the answer: up to 81 when fraction is the scaled
        // copy, up to 9 otherwise.
        int max = numeratorFirst ? 81 : 9;
        long[] wrongs = RangedPicker.startingAt(1).to(max).exclude(correct).nextDistinct(3);

        addNumbers(wrongs);

        Operand rhs = isNumerator ? Operand.ofNegatedFraction(fraction) : Operand.ofInvertedFraction(fraction);

        Formula statement = new Formula(Operand.ofFraction(question), rhs);
        addProblem(statement);
    }
}

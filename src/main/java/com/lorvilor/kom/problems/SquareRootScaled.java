/*
 * Asks for √(value²) with value from 1 to 12, so the answer is value itself, and three distinct
 * other numbers from 0 to 12 fill the options. For value 8 the question is √64 and the answer is
 * 8.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.util.RangedPicker;

public class SquareRootScaled extends AbstractGenerator {

    @Override
    protected void generate() {
        long value = RangedPicker.startingAt(1).to(12).next();
        addLongValue(value);
        long[] wrongs = RangedPicker.startingAt(0).to(12).exclude(value).nextDistinct(3);
        addNumbers(wrongs);

        Power power = new PowerBuilder().base(value * value).asRoot().build();
        Statement statement = new Formula(Operand.ofVariable(power));
        addProblem(statement);
    }
}

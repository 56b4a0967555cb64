/*
 * Asks for value² with value from 1 to 12. The answer is the number value × value, three distinct
 * other numbers from 0 to 144 are the options, and the question shows value^2 as a power. For
 * value 7 the answer is 49.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.util.RangedPicker;

public class SquareOfSum extends AbstractGenerator {

    @Override
    protected void generate() {
        long value = RangedPicker.startingAt(1).to(12).next();
        long answer = value * value;
        addLongValue(answer);
        long[] wrongs = RangedPicker.startingAt(0).to(144).exclude(answer).nextDistinct(3);
        addNumbers(wrongs);

        Power power = new PowerBuilder().base(value).exponent(2).build();
        Statement statement = new Formula(Operand.ofVariable(power));
        addProblem(statement);
    }
}

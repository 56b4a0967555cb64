/*
 * Asks for value × √root written as a single root. The answer option is √(value² × root), and the
 * other options are √(value × root) and two distinct roots from 1 to 162.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.util.RangedPicker;

public class SquareFactors extends AbstractGenerator {

    @Override
    protected void generate() {
        // root stays 2 unless value is 2 or 3. In that case it is drawn from 2 to 10 without the
        // perfect squares 4 and 9, so √root does not simplify.
        long root = 2;
        long value = RangedPicker.startingAt(2).to(9).next();

        if (value <= 3) {
            root = RangedPicker.startingAt(2).to(10).exclude(4).exclude(9).next();
        }

        Power rootPower = new PowerBuilder().base(root).asRoot().build();

        Statement statement = new Formula(
                Operand.ofNumber(value),
                Operand.ofVariable(rootPower),
                Operation.MULTIPLICATION
        );
        addProblem(statement);

        // Value 3 and root 5 give the question 3 × √5, the answer √45 and choice1 √15. The largest
        // possible answer radicand is 9² × 2 = 162, the top of the other picks.
        final long valueSquared = value * value;
        Power answer = new PowerBuilder().base(valueSquared * root).asRoot().build();
        addAnswer(answer);

        long unsquared = value * root;
        long[] others = RangedPicker.startingAt(1).to(162).exclude(valueSquared * root).exclude(unsquared).nextDistinct(2);

        Power choice1  = new PowerBuilder().base(unsquared).asRoot().build();
        Power choice2 = new PowerBuilder().base(others[0]).asRoot().build();
        Power choice3 = new PowerBuilder().base(others[1]).asRoot().build();

        addOptionArray(new Power[] {
                choice1,
                choice2,
                choice3
        });

    }
}

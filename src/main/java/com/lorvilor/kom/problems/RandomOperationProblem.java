/*
 * Shows an arithmetic statement with the operator as the answer: generate picks one of four
 * operations, marks its index as correct among the basic operator tokens, and has the matching
 * builder pick operands that give a positive whole result.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.OperatorToken;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.PickerBuilder;
import com.lorvilor.kom.util.RangedPicker;

public class RandomOperationProblem extends AbstractGenerator {
    private ProblemGenerator buildAddition() {
        long x = RangedPicker.startingAt(1).to(99).next();
        // y runs to 100 − x, so the sum is at most 100.
        RangedPicker picker = RangedPicker.startingAt(1).to(100 - x);

        // 2 + 2 gives 4, as 2 × 2 does, so that pair is excluded.
        if (x == 2) {
            picker.exclude(2);
        }

        long y = picker.next();

        return new ProblemGenerator(Operation.ADDITION).withLeft(x).withRight(y);
    }

    private ProblemGenerator buildSubtraction() {
        long x = RangedPicker.startingAt(2).to(100).next();
        // y stays below x, so the difference is at least 1.
        RangedPicker picker = RangedPicker.startingAt(1).to(x - 1);

        // 4 − 2 and 4 ÷ 2 both give 2.
        if (x == 4) {
            picker.exclude(2);
        }

        long y = picker.next();

        return new ProblemGenerator(Operation.SUBTRACTION).withLeft(x).withRight(y);
    }

    private ProblemGenerator buildMultiplication() {
        long x = RangedPicker.startingAt(1).to(10).next();
        RangedPicker picker = RangedPicker.startingAt(2).to(10);

        // Starting y at 3 rules out 2 × 2, which equals 2 + 2.
        if (x == 2) {
            picker.from(3);
        }

        long y = picker.next();

        return new ProblemGenerator(Operation.MULTIPLICATION).withLeft(x).withRight(y);
    }

    private ProblemGenerator buildDivision() {
        long y = RangedPicker.startingAt(1).to(10).next();
        RangedPicker picker = RangedPicker.startingAt(2).to(10);

        // Only divisor and result are set, so the dividend is their product; divisor 2 with result
        // 2 would give 4 ÷ 2, which matches 4 − 2.
        if (y == 2) {
            picker.exclude(2);
        }

        long x = picker.next();

        return new ProblemGenerator(Operation.DIVISION).withRight(x).withResult(y);
    }

    // the operator is the answer; the operands are shown
    @Override
    protected void generate() {
        Operation operation = new PickerBuilder().useDefaultRange().nextValue();
        ProblemGenerator generator;

        setCorrectIndex(operation.getIndex());
        setOptions(OperatorToken.basicTokens());
        if (operation == Operation.ADDITION) {
            generator = buildAddition();
        } else if (operation == Operation.SUBTRACTION) {
            generator = buildSubtraction();
        } else if (operation == Operation.MULTIPLICATION) {
            generator = buildMultiplication();
        } else if (operation == Operation.DIVISION) {
            generator = buildDivision();
        } else {
            generator = null;
        }

        addProblem(generator.next().withReversed(true));
    }
}

/*
 * Builds a linear equation in x whose solution is the value of one of four generated terms, and
 * offers the four terms as the choices. Each term comes from a fresh ProblemBase for one of four
 * operations and is passed through FractionStep, and redraws keep all term values distinct. One
 * index is then drawn, the equation is written from that term's value with a random coefficient
 * and constant, and that index is marked correct.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.answer.TextAnswer;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemBase;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.util.NumberFormatter;
import com.lorvilor.kom.util.PickerBuilder;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

import java.util.HashSet;
import java.util.Set;

public class GenerateValuesProblem extends AbstractGenerator {

    @Override
    protected void generate() {

        Operation[] operations = new PickerBuilder().nextValues(4);
        Term[] options = new Term[4];
        // A raw set of the term values already used; the boxed long values compare by value, so
        // contains detects repeats.
        Set seenValues = new HashSet();
        for (int i = 0; i < 4; i++) {
            Operation operation = operations[i];
            Term next = null;
            // Redraws until the term's value is new, so all four options have different values.
            do {
                ProblemBase sum = OperationFactory.create(operation);
                // Each draw uses a new ProblemBase, so a redraw discards the previous attempt
                // entirely.
                new FractionStep().apply(sum);
                next = sum.generateTerm();
            } while (seenValues.contains(next.getValue()));
            options[i] = next;
            seenValues.add(next.getValue());
        }

        // The option at this index holds x; setCorrectIndex marks it below.
        int index = (int) RangedPicker.startingAt(0).to(3).next();

        long termValue = options[index].getValue();
        long operand;
        // Large values get a small coefficient: a value of 12 gets 1 or 2, a value of 4 gets 3 to
        // 10.
        if (termValue > 10)
            operand = RandomUtils.coinFlip() ? 1 : 2;
        else
            operand = RangedPicker.startingAt(3).to(10).next();

        // The constant is nonzero and from -10 to 10, so the equation always shows a constant
        // term.
        long constant = RangedPicker.startingAt(-10).to(10).exclude(0).next();
        // Example: value 4, operand 3, constant -5 gives solution 7 and the text "3x - 5 = 7".
        long solution = termValue * operand + constant;

        StringBuilder sb = new StringBuilder();
        // A coefficient of 1 is left out, giving "x" rather than "1x".
        if (operand != 1)
            sb.append(operand);
        sb.append("x").append(" ");
        // The sign is written as an operator with the absolute value after it, so a constant of -5
        // is never shown as an added negative number.
        Operation sign = constant < 0 ? Operation.SUBTRACTION : Operation.ADDITION;
        sb.append(sign.getSymbol()).append(" ");
        sb.append(Math.abs(constant));
        sb.append(" = ").append(NumberFormatter.formatNumber(solution));
        addProblem(new TextAnswer(sb.toString(), "x = ?"));

        // The index and the options are set after the problem, with options[index] as the right
        // choice.
        setCorrectIndex(index);
        setOptions(options);
    }

}

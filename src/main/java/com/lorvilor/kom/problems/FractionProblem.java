/*
 * Produces a question from an expression the subclass builds, with the first or second operand
 * hidden by coin flip. A second flip may swap the expression, and it is always reversed before
 * use. Its resolved value is the answer, and extractNumbers supplies the other numbers.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;

public abstract class FractionProblem extends AbstractGenerator {

    /**
     * The generator arrives already set to hide either the first or the second operand.
     */
    protected abstract Expression createBase(ProblemGenerator gen);

    @Override
    protected void generate() {
        ProblemGenerator gen = new ProblemGenerator();

        if (RandomUtils.coinFlip()) {
            gen.withFirstHidden();
        } else {
            gen.withSecondHidden();
        }

        Expression expression = createBase(gen);

        if (RandomUtils.coinFlip()) {
            expression.withSwapped();
        }

        expression.withReversed(true);

        addProblem(expression);
        addLongValue(expression.resolveValue());

      	// Runs after the swap and the reverse, so it sees the final expression.
      	long[] wrongValues = extractNumbers(expression);
      	addNumbers(wrongValues);
    }

    protected abstract long[] extractNumbers(Expression expression);
}

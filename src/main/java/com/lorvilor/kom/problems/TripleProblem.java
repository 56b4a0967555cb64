/*
 * Takes a generator from the subclass, uses its next expression as the answer and three more from
 * the same generator, excluding the answer, as the other options; the answer's formatted value is
 * added first.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.NumberFormatter;

public abstract class TripleProblem extends AbstractGenerator {
    @Override
    public void generate() {
        ProblemGenerator gen = createGenerator();
        Expression exp = gen.next();
        Expression[] others = gen.excluding(exp).generate(3);

        String hint = NumberFormatter.formatNumber(exp.getValue());
        addStringValue(hint);

        addOptionArray(others);
        addAnswer(exp);
    }

    public abstract ProblemGenerator createGenerator();
}

/*
 * Generates a problem of the form base^factor op base^root, where the operation comes from the
 * constructor and a subclass sets root and sum in chooseOperands. generate picks base and factor
 * first, then calls chooseOperands, so subclasses can read factor. It then adds the question and
 * the answer option base^sum. The option array holds base raised to two random exponents, followed
 * by base raised to the exponent from computeResult. With multiplication, base 3, factor 4 and
 * root −2, the question is 3^4 × 3^−2, the answer option is 3^2 and the last option is 3^−8.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.util.RangedPicker;

public abstract class AbstractBinaryOperation extends AbstractGenerator {

    protected long base;
    /**
     * Set by chooseOperands, together with sum, after factor has been picked.
     */
    protected long root;
    protected long factor;
    protected long sum;

    protected Operation operator;

    public AbstractBinaryOperation(Operation operator) {
        this.operator = operator;
    }

    @Override
    protected void generate() {
        base = RangedPicker.startingAt(2).to(9).next();
        factor = RangedPicker.startingAt(-10).to(10).exclude(0).next();
        // Must come after the factor pick, because subclasses read factor when choosing root and
        // sum.
        chooseOperands();
        Power left1 = new PowerBuilder().base(base).exponent(factor).build();
        Power right1 = new PowerBuilder().base(base).exponent(root).build();
        Statement statement1 = new Formula(Operand.ofVariable(left1), Operand.ofVariable(right1), operator);
        addProblem(statement1);
        // The answer option uses the base raised to sum.
        Power answer = new PowerBuilder().base(base).exponent(sum).build();
        addAnswer(answer);

        // computeResult reads factor and root, so it runs only after chooseOperands.
        long correctRoot = computeResult();
        // The two wrong exponents are distinct and differ from both the correct exponent and sum,
        // so no choice repeats the answer option's exponent.
        long[] wrongRoots = RangedPicker.startingAt(-10).to(10).exclude(correctRoot).exclude(sum).nextDistinct(2);

        PowerBuilder wrong1Builder = new PowerBuilder().base(base).exponent(wrongRoots[0]);
        PowerBuilder wrong2Builder = new PowerBuilder().base(base).exponent(wrongRoots[1]);
        PowerBuilder correctBuilder = new PowerBuilder().base(base).exponent(correctRoot);

        Power wrong1 = wrong1Builder.build();
        Power wrong2 = wrong2Builder.build();
        Power correct = correctBuilder.build();


        addOptionArray(new Power[] {
                wrong1,
                wrong2,
                correct
        });

    }


    protected abstract void chooseOperands();

    protected abstract long computeResult();

}

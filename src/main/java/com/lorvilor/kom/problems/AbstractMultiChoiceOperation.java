/*
 * multiplier is drawn from −10 to 10 without 0 before chooseOperands runs. buildChoices runs only
 * after the answer is added, so both hooks can read multiplier, and buildChoices can also read
 * first, second and product. For ProductOfPair with first 2, second 5 and multiplier 3, the
 * question is 2^3 × 5^3 and the answer option is 10^3.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.util.RangedPicker;

/**
 * Template for first^m op second^m problems. The answer option is product^m, and a subclass
 * supplies the three other choices.
 */
public abstract class AbstractMultiChoiceOperation extends AbstractGenerator {

    protected long first;
    protected long second;
    protected long product;
    protected long multiplier;
    private Operation operator;

    public AbstractMultiChoiceOperation(Operation operator) {
        this.operator = operator;
    }

    @Override
    protected void generate() {


        multiplier = RangedPicker.startingAt(-10).to(10).exclude(0).next();
        chooseOperands();

        Power base1 = new PowerBuilder().base(first).exponent(multiplier).build();
        Power base2 = new PowerBuilder().base(second).exponent(multiplier).build();

        Formula statement = new Formula(Operand.ofVariable(base1), Operand.ofVariable(base2), operator);
        addProblem(statement);
        // The answer option uses product, which chooseOperands must set.
        addAnswer(new PowerBuilder().base(product).exponent(multiplier).build());

        Power[] choices = buildChoices();

        addOptionArray(choices);
    }

    protected abstract void chooseOperands();

    protected abstract Power[] buildChoices();
}

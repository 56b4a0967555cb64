/*
 * Lets the subclass set first, second and product, then builds the roots from them. For that
 * reason chooseOperands must fill all three fields first. buildChoices runs after the answer is
 * added, so it can use the same fields. With SumOfProducts, first 2 and second 3 give the question
 * √2 × √3 and the answer option √6.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;

/**
 * Template for √first op √second problems. The answer option is √product, and a subclass
 * supplies the three other choices.
 */
public abstract class AbstractPairTask extends AbstractGenerator {

    protected long first;
    protected long second;
    protected long product;
    private Operation operator;

    public AbstractPairTask(Operation operator) {
        this.operator = operator;
    }

    @Override
    protected void generate() {

        chooseOperands();

        Power base1 = new PowerBuilder().base(first).asRoot().build();
        Power base2 = new PowerBuilder().base(second).asRoot().build();

        Formula statement = new Formula(Operand.ofVariable(base1), Operand.ofVariable(base2), operator);
        addProblem(statement);
        addAnswer(new PowerBuilder().base(product).asRoot().build());

        Power[] choices = buildChoices();

        addOptionArray(choices);
    }

    protected abstract void chooseOperands();

    protected abstract Power[] buildChoices();
}

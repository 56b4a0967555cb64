/*
 * Flips a coin between addition and subtraction, lets the subclass fill operandA, operandB and
 * result, then adds result as the answer, the subclass's numbers as options and the question last.
 * The question comes from the Expression text of operandA operator operandB, which makeExpression
 * turns into a power or root. isAddition and operator are set before chooseOperands, so subclasses
 * can branch on them.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.util.RandomUtils;

public abstract class AbstractSignedExpression extends AbstractGenerator {

    protected long operandA;
    protected long operandB;
    protected long result;

    protected boolean isAddition;

    protected Operation operator;

    @Override
    protected void generate() {
        isAddition = RandomUtils.coinFlip();
        operator = isAddition ? Operation.ADDITION : Operation.SUBTRACTION;
        chooseOperands();
        addLongValue(result);
        long[] wrongValues = buildChoices();
        addNumbers(wrongValues);

        Expression expr = new Expression(operandA, operandB, operator, 0, false, false, false);
        Power expression = makeExpression(expr.toString());
        Statement statement = new Formula(Operand.ofVariable(expression));
        addProblem(statement);
    }

    protected abstract Power makeExpression(String text);


    protected abstract void chooseOperands();

    protected abstract long[] buildChoices();
}

/*
 * Builds multiplier × (a ± b) as an expression tree, with its value as the answer and three more
 * values from RandomUtils.randomDistinct over 1 to 100 as choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.expression.ExpressionBuilder;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RandomUtils;

public class MultiplyAddSubtractTask
extends AbstractGenerator
{
    @Override
    public void generate()
    {
        boolean forward = RandomUtils.coinFlip();
        long multiplier = RandomUtils.randomInRange(2, 10);

        // In the addition case the inner sum stays at most 10, and in the subtraction case the
        // difference is at least 1, so the answer lies between 2 and 100.
        long addition = RandomUtils.randomInRange(
            forward ? 1 : 2,
            forward ? 9 : 10);
        long subtraction = RandomUtils.randomInRange(
            1,
            forward ? (10-addition) : (addition - 1));
        long answer;
        Operation operation;
        if (forward)
        {
            // For multiplier 4, addition 3 and subtraction 5, the answer is (3 + 5) × 4 = 32.
            answer = (addition+subtraction)*multiplier;
            operation = Operation.ADDITION;
        }
        else
        {
            answer = (addition-subtraction)*multiplier;
            operation = Operation.SUBTRACTION;
        }
        addLongValue(answer);
        addNumbers(
            RandomUtils.randomDistinct(
                1,
                100,
                answer,
                3));

        ExpressionNode inner = new ExpressionBuilder()
            .setLeft(addition)
            .setRight(subtraction)
            .setOperation(operation)
            .build();
        ExpressionNode problem = new ExpressionBuilder()
            .setLeft(multiplier)
            .setRight(inner)
            .setOperation(Operation.MULTIPLICATION)
            .withMultiplicationSign()
            .build();
        addProblem(problem);
    }
}

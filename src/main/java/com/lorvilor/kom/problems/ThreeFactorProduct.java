/*
 * Builds a product of three factors with one pair grouped as a sub-expression, and asks for its
 * value with three other values as choices.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.expression.ExpressionBuilder;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.util.RandomUtils;

/**
 * Must have a product of at most 100
 */
public class ThreeFactorProduct
extends AbstractGenerator
{
    @Override
    public void generate()
    {
        long first = RandomUtils.randomInRange(2, 5);
        // Integer division caps second so that first × second is at most 10, e.g. first 3 allows
        // second up to 3; with third at most 10 the product stays within 100 and is at least 8.
        long second = RandomUtils.randomInRange(2, 10/first);
        long third = RandomUtils.randomInRange(2, 10);
        long result = first*second*third;
        // which 0 groups first with second, while 1 and 2 both group first with third, in opposite
        // orders; 3, 3, 7 becomes (3 × 3) × 7, (3 × 7) × 3 or (7 × 3) × 3.
        long which = RandomUtils.randomInRange(0, 2);
        // Vary which factors are grouped together.
        if (which == 0)
        {
            long swap = third;
            third = second;
            second = swap;
        }
        else if (which != 1)
        {
            long swap = first;
            first = third;
            third = swap;
        }

        ExpressionNode fragment = new ExpressionBuilder()
            .setLeft(first)
            .setRight(third)
            .setOperation(Operation.MULTIPLICATION)
            .withMultiplicationSign()
            .build();

        ExpressionNode problem = new ExpressionBuilder()
            .setLeft(fragment)
            .setRight(second)
            .setOperation(Operation.MULTIPLICATION)
            .withMultiplicationSign()
            .build();
        addProblem(problem);

        addLongValue(result);
        addNumbers(
            RandomUtils.randomDistinct(
            6,
            100,
                result,
                3));
    }
}

/*
 * Builds a question around two products of the same three factors grouped in different ways.
 * createBase picks the factors, stores both groupings in fields and returns the base product.
 * transform rebuilds the same value from the other grouping, and parts supplies three more
 * products with the base passed to excluding.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class MultiplicationPairQuest
extends ComposedProblem
{
    private long leftOperand;
    private long rightOperand;
    private long altProduct;
    private long extraOperand;
    private long answer;

    /**
     * Uses fields set by createBase, so that must run first. The value equals the base problem's.
     */
    @Override
    protected Expression transform(Expression problem)
    {
        return new ProblemGenerator(Operation.MULTIPLICATION)
            .withLeft(altProduct)
            .withRight(extraOperand)
            .next();
    }

    @Override
    protected Expression createBase()
    {
        while (true)
        {
            // The lower bounds allow at most one factor equal to 1: if a is 1 then b and c start
            // at 2, and if b is 1 then c starts at 2.
            long a = RandomUtils.randomInRange(1, 5);
            long b = RandomUtils.randomInRange(a == 1 ? 2 : 1, 5);
            long c = RandomUtils.randomInRange(
                a == 1 || b == 1 ? 2 : 1,
                5);

            // Options include
            // (a*b)c
            // (a*c)b
            // (c*b)a
            // Pick the one that works.
            long ab, bc, ca;
            // Each branch needs its two products to differ and both to be at most 10; here a * b
            // with c is set against b * c with a, so 2, 3, 1 gives 6 × 1 against 3 × 2.
            if (b != 1
                && (ab = a * b) != (bc = b*c)
                && ab <= 10
                && bc <= 10
                )
            {
                leftOperand = ab;
                rightOperand = c;
                altProduct = bc;
                extraOperand = a;
                break;
            }
            // When the first grouping fails, as for 2, 5, 2 where a * b and b * c are both 10,
            // this branch gives 10 × 2 against 4 × 5; both remaining branches use b as the extra
            // operand, and if neither fits the loop draws again.
            if (a != 1
                && (ab = a * b) != (ca = a*c)
                && ab <= 10
                && ca <= 10
                )
            {
                leftOperand = ab;
                rightOperand = c;
                altProduct = ca;
            }
            else if (c != 1
                && (bc = b * c) != (ca = c*a)
                && bc <= 10
                && ca <= 10
                )
            {
                leftOperand = bc;
                rightOperand = a;
                altProduct = ca;
            }
            else
            {
                continue;
            }
            extraOperand = b;
            break;
        }
        answer = leftOperand*rightOperand;
        return new ProblemGenerator(Operation.MULTIPLICATION)
            .withLeft(leftOperand)
            .withRight(rightOperand)
            .next();
    }

    @Override
    protected Expression[] parts(Expression problem)
    {
        RangedPicker picker = RangedPicker
            .startingAt(1)
            .to(10);
        return new ProblemGenerator(Operation.MULTIPLICATION)
            .withLeftSource(picker)
            .withRightSource(picker)
            .excluding(problem)
            .generate(3);
    }
}

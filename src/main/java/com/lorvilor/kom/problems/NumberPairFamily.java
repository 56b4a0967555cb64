/*
 * Builds an equation of two additions or subtractions with the same result, then asks for either a
 * hidden operand or a hidden operator on one side. pickValues fills the shared fields and builds
 * both sides. generate then calls one of the two ask methods, which hide part of a randomly chosen
 * side, record the answer and options, and add the equation as the problem.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Equation;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.NumberValue;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.OperatorToken;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class NumberPairFamily
extends AbstractGenerator
{
    private Expression firstProblem;
    private Expression secondProblem;
    private Equation problemPair;
    private long startValue;
    private long offset;
    private long total;
    private long remainder;

    /**
     * The right value could be either positive or negative
     */
    private Expression makeOperation(long left, long right)
    {
        // A negative right value becomes a subtraction of its magnitude, so 12 and -5 give 12 - 5.
        Operation operation = right < 0 ? Operation.SUBTRACTION : Operation.ADDITION;
        right = Math.abs(right);
        ProblemGenerator operand = new ProblemGenerator(operation);
        return operand.withLeft(left).withRight(right).next();
    }

    /**
     * We structure our variables in what will eventually end up on the
     * left / right of a problem pair.
     * Both problems have the same result.
     */
    private void pickValues()
    {
        startValue = RangedPicker
            .startingAt(1)
            .to(20)
            .next();
        // The offset keeps startValue + offset between 1 and 20 and is never 0.
        offset = RangedPicker
            .startingAt(1-startValue)
            .to(20-startValue)
            .exclude(0)
            .next();
        // Excluding startValue stops remainder from equalling offset, which would repeat the first
        // side; excluding a positive offset stops the second side from being the first with its
        // operands swapped; excluding startValue + offset keeps remainder non-zero.
        total = RangedPicker
            .startingAt(1)
            .to(20)
            .excludeAll(new long[]{
                startValue,
                offset,
                startValue + offset})
            .next();
        // remainder makes total + remainder equal startValue + offset; for 12, -5 and total 10 it
        // is -3, giving 12 - 5 and 10 - 3, both 7.
        remainder = startValue + offset - total;
        firstProblem = makeOperation(startValue, offset);
        secondProblem = makeOperation(total, remainder);
        problemPair = new Equation(firstProblem, secondProblem);
    }

    /**
     * Hides an operand of one of the problems and asks for its value.
     */
    private void askFirstForm()
    {
        Expression problem = currentProblem();
        long answer;
        if (RandomUtils.coinFlip())
        {
            // Ask for the left operand.
            answer = problem.getFirstValue();
            problem.withFirstHidden();
        }
        else
        {
            // Ask for the right operand.
            answer = problem.getSecondValue();
            problem.withSecondHidden();
        }
        addLongValue(answer);
        // The options hold both operator tokens and one number other than the answer, next to the
        // answer added above.
        long random = RangedPicker
            .startingAt(1)
            .to(20)
            .exclude(answer)
            .next();
        addOptionArray(
            new Displayable[]{
                OperatorToken.addition,
                OperatorToken.subtraction,
                new NumberValue(random)
            });
        addProblem(problemPair);
    }

    /**
     * Hides the operator of one of the problems and asks for it.
     */
    private void askSecondForm()
    {
        Expression problem = currentProblem();
        problem.withOperatorHidden();
        Operation operation = problem.getOperation();
        Operation alternate = operation == Operation.ADDITION
            ? Operation.SUBTRACTION
            : Operation.ADDITION;
        // Wrong numbers avoid the magnitudes of all four operands in the pair.
        long[] choices = RangedPicker
            .startingAt(1)
            .to(20)
            .excludeAll(new long[]{
                startValue,
                Math.abs(offset),
                total,
                Math.abs(remainder),
                0})
            .nextDistinct(2);

        addOptionArray(
            new Displayable[]{
                new OperatorToken(alternate),
                new NumberValue(choices[0]),
                new NumberValue(choices[1])
            });
        addAnswer(new OperatorToken(operation));
        addProblem(problemPair);
    }

    /**
     * Either the first problem or the second problem.
     */
    private Expression currentProblem()
    {
        // Each call flips its own coin; each ask method calls it once and works on that one side
        // throughout.
        return RandomUtils.coinFlip() ? firstProblem : secondProblem;
    }

    @Override
    public void generate()
    {
        pickValues();
        if (RandomUtils.coinFlip())
        {
            askFirstForm();
        }
        else
        {
            askSecondForm();
        }
    }
}

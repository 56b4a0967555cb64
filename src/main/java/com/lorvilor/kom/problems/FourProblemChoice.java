/*
 * Builds a four-option question whose options are problems with pairwise different results, and
 * whose asked problem is a new addition or subtraction with the same result as one option chosen
 * at random. pickProblems draws two problems from AdditionSource and two from SubtractionMidSource
 * through uniqueProblems. generate then passes the chosen option through chainFrom and buildChain
 * before recording its index as correct.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

import java.util.HashSet;
import java.util.Set;

public class FourProblemChoice
extends AbstractGenerator
{
    /**
     * Create a problem with a random operation and the same result as
     * the input.
     * The operation will be either + or -
     * Continues to search for a problem that isn't equal to the input.
     */
    private Expression chainFrom(Expression problem)
    {
        // Addition draws its left operand from 1 to result - 1 and subtraction from result + 1 to
        // 20.
        OperandRange range;
        Operation operation;
        if (RandomUtils.coinFlip())
        {
            operation = Operation.ADDITION;
            range = new LowerOperandSource(this);
        }
        else
        {
            operation = Operation.SUBTRACTION;
            range = new UpperOperandSource(this);
        }
        return buildChain(problem, operation, range);
    }

    private Expression buildChain(
        Expression problem,
        Operation operation,
        OperandRange range)
    {
        ProblemGenerator generator
            = new ProblemGenerator(operation);
        long result = problem.getValue();
        // Only the left operand changes between passes; a candidate equal to the target or to its
        // invert() is dropped and another is drawn.
        generator.withResult(problem.getValue());
        while (true)
        {
            long operand = range.operand(result);
            generator.withLeft(operand);
            Expression newProblem = generator.next();
            if (!(problem.equals(newProblem)
                || problem.invert().equals(newProblem)))
            {
                return newProblem;
            }
        }
    }

    /**
     * pool holds results rather than problems, so a problem is redrawn until its value is not yet
     * in the set.
     */
    private Expression uniqueProblem(ProblemSource source, Set pool)
    {
        while(true)
        {
            Expression problem = source.createProblem();
            if(!pool.contains(problem.getValue()))
            {
                pool.add(problem.getValue());
                return problem;
            }
        }
    }

    private Expression[] uniqueProblems(
        ProblemSource source,
        Set pool,
        int howMany)
    {
        Expression[] problems = new Expression[howMany];
        for (int i = 0; i < howMany; i++)
        {
            problems[i] = uniqueProblem(source, pool);
        }
        return problems;
    }

    private Expression[] pickProblems()
    {
        // Sharing one pool across both sources keeps all four results different, so only the
        // target's result matches the asked problem.
        HashSet pool = new HashSet();
        Expression[] added = uniqueProblems(
            new AdditionSource(this),
            pool,
            2);
        Expression[] subtracted = uniqueProblems(
            new SubtractionMidSource(this),
            pool,
            2);
        Expression[] expressions = new Expression[]{
            added[0],
            added[1],
            subtracted[0],
            subtracted[1]
        };
        return expressions;
    }

    /**
     * Picks four problems with distinct results, then asks which of
     * them matches a new problem built with the same result as one of
     * them.
     */
    @Override
    public void generate()
    {
        Expression[] problems = pickProblems();
        // The same index picks the option that is copied and the index reported as correct.
        int target = (int)RangedPicker
            .startingAt(0)
            .to(3)
            .next();
        addProblem(chainFrom(problems[target]));
        setCorrectIndex(target);
        setOptions(problems);
    }
}

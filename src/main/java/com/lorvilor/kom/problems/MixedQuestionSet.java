package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.util.RandomUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Generates several problems with distinct results, compared against
 * a special problem, to create a "find the smallest" style question.
 *
 * Subclasses need to override the addition and subtraction problem
 * generators.
 *
 */
public abstract class MixedQuestionSet
extends AbstractGenerator
{
    /**
     * Create a set of questions of this type
     */
    private Expression[] buildQuestions(
        int additions,
        int subtractions,
        long total)
    {
        // The pool holds results, so no two generated problems share a value. The special
        // problem's value stays out of the pool; subclasses keep their results strictly above or
        // below it.
        Set pool = new HashSet();
        // Generate the options.
        int m = additions + subtractions;
        Expression[] problems = new Expression[m];
        for (int i = 0; i < m; i++)
        {
            Expression problem;
            // Additions fill the first indices, then subtractions. A draw repeats until its result
            // is new.
            do
            {
                if (i < additions)
                {
                    problem = additionProblem(total);
                }
                else
                {
                    problem = subtractionProblem(total);
                }
            }while (pool.contains(problem.getValue()));
            problems[i] = problem;
            pool.add(problem.getValue());
        }
        return problems;
    }

    /**
     * 1 addition problem
     * 2 subtraction problems
     */
    private void runAdditionRound()
    {
        // The special problem is drawn first because its value bounds every other problem.
        Expression special = specialAddition();
        Expression[] problems = buildQuestions(
            1,
            2,
            special.getValue());
        // The generated problems are added before the special one, and only the special one's hash
        // is recorded.
        addOptionArray(problems);
        addAnswer(special);
        recordHash(special.hashCode());
    }

    /**
     * 2 addition problems
     * 1 subtraction problems
     */
    private void runSubtractionRound()
    {
        Expression special = specialSubtraction();
        Expression[] problems = buildQuestions(
            2,
            1,
            special.getValue());
        addOptionArray(problems);
        addAnswer(special);
        recordHash(special.hashCode());
    }

    protected abstract Expression additionProblem(long total);

    @Override
    public void generate()
    {
        // The header goes in before any option.
        addHeader();
        if (RandomUtils.coinFlip())
        {
            runAdditionRound();
        }
        else
        {
            runSubtractionRound();
        }
    }

    protected abstract Expression specialAddition();

    protected abstract Expression specialSubtraction();

    protected abstract Expression subtractionProblem(long total);

    /**
     * Adds the question text.
     */
    protected abstract void addHeader();
}

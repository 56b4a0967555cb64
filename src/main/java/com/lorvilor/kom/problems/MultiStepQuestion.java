package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.TextAnswer;
import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.util.ArrayUtils;
import com.lorvilor.kom.util.ListJoiner;
import com.lorvilor.kom.util.RandomUtils;

/**
 * Shows the values of five distinct terms, one chosen term as a step, and the remaining terms
 * minus the chosen one and one of the finder's extreme indices as choices.
 */
public class MultiStepQuestion extends DistinctExpressionQuiz {

    private void showIds(long[] expressionIds) {
        ListJoiner lj = new ListJoiner();
        for (long each : expressionIds)
            lj.add(Long.toString(each));
        addProblem(new TextAnswer(lj, R.string.Medianq));
    }

    private void showSelected(Term[] expressions, MedianFinder mf) {
        addStep((Displayable) expressions[mf.getIndex()]);
    }

    private void showAll(Term[] expressions, long[] expressionIds) {
        MedianFinder mf = new MedianFinder(expressionIds);
        showSelected(expressions, mf);
        showPair(expressions, mf);
    }

    /**
     * A coin flip decides whether the first or the last of the finder's indices is dropped
     * together with the selected index.
     */
    private void showPair(Term[] expressions, MedianFinder mf) {
        Term[] options = RandomUtils.coinFlip() ? pickFirst(expressions, mf)
                : pickLast(expressions, mf);
        addStepArray(options);
    }

    private Term[] pickFirst(Term[] expressions, MedianFinder mf) {
        int[] indices = mf.getIndices();
        int[] toRemove = new int[] { mf.getIndex(), indices[0] };
        return (Term[]) ArrayUtils.removeIndicesAs(expressions, toRemove, Term.class);
    }

    private Term[] pickLast(Term[] expressions, MedianFinder mf) {
        int[] indices = mf.getIndices();
        int[] toRemove = new int[] { mf.getIndex(), indices[indices.length - 1] };
        return (Term[]) ArrayUtils.removeIndicesAs(expressions, toRemove, Term.class);
    }

    @Override
    protected void generate() {
        // Five terms are needed so that removing two indices still leaves three options.
        final Term[] expressions = generateDistinctExpressions(5);
        final long[] expressionIds = Term.valuesOf(expressions);
        showIds(expressionIds);
        // The value list is added as text before any step or option.
        showAll(expressions, expressionIds);
    }

    @Override
    protected OperationDispatcher checkIndexSet() {
        return new FractionStep();
    }

}

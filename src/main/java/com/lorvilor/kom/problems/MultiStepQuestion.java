/*
 * generate() drives the flow. It builds five distinct terms through the dispatcher returned by
 * createDispatcher and reads their values once. It then passes both arrays down the helper chain.
 * A single MedianFinder built from those values decides both the answer term and which two indices
 * drop out of the option array.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.TextAnswer;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.util.ArrayUtils;
import com.lorvilor.kom.util.ListJoiner;
import com.lorvilor.kom.util.RandomUtils;

/**
 * Shows the values of five distinct terms, one chosen term as the answer, and the remaining terms
 * minus the chosen one and one of the finder's extreme indices as choices.
 */
public class MultiStepQuestion extends DistinctExpressionQuiz {

    /**
     * Joins every value into one list and adds it as a text problem under the Medianq string
     * resource.
     */
    private void showValues(long[] values) {
        ListJoiner lj = new ListJoiner();
        for (long each : values)
            lj.add(Long.toString(each));
        addProblem(new TextAnswer(lj, R.string.Medianq));
    }

    private void showSelected(Term[] expressions, MedianFinder mf) {
        addAnswer(expressions[mf.getIndex()]);
    }

    /**
     * The finder is created once here, so the answer and the removed indices come from the same
     * result.
     */
    private void showAll(Term[] expressions, long[] values) {
        MedianFinder mf = new MedianFinder(values);
        showSelected(expressions, mf);
        showPair(expressions, mf);
    }

    /**
     * The coin flip decides whether the finder's first or last index is dropped along with the
     * answer index.
     */
    private void showPair(Term[] expressions, MedianFinder mf) {
        Term[] options = RandomUtils.coinFlip() ? pickFirst(expressions, mf)
                : pickLast(expressions, mf);
        addOptionArray(options);
    }

    /**
     * With five terms, answer index 2 and indices[0] of 4, the removal set is {2, 4}, which leaves
     * the terms at 0, 1 and 3.
     */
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
        // Five terms are needed so that two removals still leave three options.
        final Term[] expressions = generateDistinctExpressions(5);
        final long[] values = Term.valuesOf(expressions);
        showValues(values);
        // The value list is added as text before any option.
        showAll(expressions, values);
    }

    @Override
    protected OperationDispatcher createDispatcher() {
        return new FractionStep();
    }

}

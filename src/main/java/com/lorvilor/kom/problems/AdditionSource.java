/*
 * Produces addition problems under two range schemes: supply() serves callers through Supplier,
 * and createProblem() serves them through ProblemSource. Each call draws fresh addends. Each
 * constructor sets only one of parent or owner and leaves the other null.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

class AdditionSource implements Supplier, ProblemSource {

    final QuizSession parent;

    final FourProblemChoice owner;

    AdditionSource(QuizSession parent) {
        this.parent = parent;
        this.owner = null;
    }

    AdditionSource(FourProblemChoice owner)
    {
        this.parent = null;
        this.owner = owner;
    }

    @Override
    public Expression supply() {
        ProblemGenerator pg = new ProblemGenerator(Operation.ADDITION);
        long left = RangedPicker.startingAt(1).to(19).next();
        // The right range shrinks as left grows. Left 19 leaves the range 1 to 1, and left 5
        // leaves 1 to 15.
        long right = RangedPicker.startingAt(1).to(20 - left).next();
        return pg.withLeft(left).withRight(right).next();
    }

    @Override
    public Expression createProblem()
    {
        long left = RangedPicker
            .startingAt(1)
            .to(17)
            .next();
        // The lower bound lifts small left values. Left 1 starts right at 3, left 2 at 2, and left
        // 4 or more at 1. The upper bound 18 - left narrows the range, so left 17 gives 1 to 1.
        long right = RangedPicker
            .startingAt(Math.max(1, 4 - left))
            .to(18 - left)
            .next();
        return new ProblemGenerator(Operation.ADDITION)
            .withLeft(left)
            .withRight(right)
            .next();
    }
}
